// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The client's connection to the (integrated) server; its player list is the server's players. */
public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		ServerPlayer host = Minecraft.m_91087_().serverPlayer();
		if (host == null)
			return null;
		return ((ServerLevel) host.m_9236_()).m_8791_(id) instanceof ServerPlayer player ? new PlayerInfo(player) : null;
	}
}
