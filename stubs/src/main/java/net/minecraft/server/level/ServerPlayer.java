// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	/** connection */
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	/** gameMode */
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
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

	/** After its tick the player's syncable attributes reach its client, as the game sends them each tick. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		if (client != null && client.m_20148_().equals(m_20148_()))
			for (AttributeInstance instance : m_21204_().m_22170_())
				client.m_21051_(instance.m_22099_()).m_22102_(instance);
	}

	@Override
	protected int m_8088_() {
		return permissionLevel;
	}

	/** closeContainer: the menu's removed(player) runs first. */
	@Override
	public void m_6915_() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		super.m_6915_();
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	@Override
	public boolean m_5833_() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}
}
