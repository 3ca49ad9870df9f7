// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	/** server */
	public final MinecraftServer f_8924_;
	/** The op level the server gives this player: 4, as for the owner of a world with cheats on. */
	public int permissionLevel = 4;
	private final PlayerAdvancements advancements;

	/** A player with the offline-mode UUID of its name, as a server without authentication makes. */
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.f_8924_ = server;
		this.advancements = new PlayerAdvancements(this);
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	@Override
	protected int m_8088_() {
		return permissionLevel;
	}
}
