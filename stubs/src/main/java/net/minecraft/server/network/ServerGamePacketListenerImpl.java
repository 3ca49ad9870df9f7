// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

/** The server's end of a player's connection; in one process it acts on the player directly. */
public class ServerGamePacketListenerImpl {
	public final ServerPlayer f_9743_;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
	}

	/** Moves the player to the position and turns it to the rotation. */
	public void m_9774_(double x, double y, double z, float yRot, float xRot) {
		f_9743_.m_6034_(x, y, z);
		f_9743_.m_146922_(yRot);
		f_9743_.m_146926_(xRot);
	}
}
