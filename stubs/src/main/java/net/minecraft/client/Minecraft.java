// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

/** The client: its player and level, set by the launcher. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
	private final ClientPacketListener connection = new ClientPacketListener();
	private ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** Opens a screen (null closes it): the old one is told it is removed, the new one is laid out for the window's scaled size. */
	public void m_91152_(Screen screen) {
		if (f_91080_ != null)
			f_91080_.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	/** The integrated server's player, to whom this client's messages go. */
	public ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	public void setServerPlayer(ServerPlayer player) {
		serverPlayer = player;
	}
}
