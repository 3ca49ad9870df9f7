// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

/** The client: its player and level, set by the launcher. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** The integrated server's player, to whom this client's messages go. */
	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	public void setServerPlayer(ServerPlayer player) {
		serverPlayer = player;
	}
}
