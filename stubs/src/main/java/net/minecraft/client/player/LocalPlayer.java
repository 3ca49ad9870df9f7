// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

/** The client's own player, mirroring the server player of the same UUID. */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	/** closeContainer: the server player closes its menu (the packet), then the client closes its own and the screen. */
	@Override
	public void m_6915_() {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		if (mc.serverPlayer() != null)
			mc.serverPlayer().m_6915_();
		super.m_6915_();
		mc.m_91152_(null);
	}
}
