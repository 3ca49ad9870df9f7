// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.world.entity.Entity;

/** Holds a renderer per entity type, built from EntityRenderers on first use (the game's resource load). */
public class EntityRenderDispatcher {
	private final EntityModelSet modelSet;
	private Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> renderers;

	public EntityRenderDispatcher(EntityModelSet modelSet) {
		this.modelSet = modelSet;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (renderers == null)
			renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(modelSet));
		return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
	}
}
