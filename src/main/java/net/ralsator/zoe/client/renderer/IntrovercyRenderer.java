/*
 * Renders the introvercy with its own model, baked from that model's layer location, with a shadow
 * radius of 0.5 and one fixed texture.
 */
package net.ralsator.zoe.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelintrovercy;
import net.ralsator.zoe.entity.IntrovercyEntity;

/**
 * Introvercy boss: its model with its texture.
 */
public class IntrovercyRenderer extends MobRenderer<IntrovercyEntity, Modelintrovercy<IntrovercyEntity>> {
	public IntrovercyRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelintrovercy<IntrovercyEntity>(context.m_174023_(Modelintrovercy.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * All introvercy entities share this single texture, built anew on each call.
	 */
	@Override
	public ResourceLocation m_5478_(IntrovercyEntity entity) {
		return new ResourceLocation("zoe:textures/entities/introvercy.png");
	}
}
