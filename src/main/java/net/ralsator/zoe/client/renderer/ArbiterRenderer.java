/*
 * Renders the arbiter with its own model, baked from that model's layer location, with a shadow
 * radius of 0.5 and one fixed texture.
 */
package net.ralsator.zoe.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelarbiter;
import net.ralsator.zoe.entity.ArbiterEntity;

/**
 * Arbiter: its model with its texture.
 */
public class ArbiterRenderer extends MobRenderer<ArbiterEntity, Modelarbiter<ArbiterEntity>> {
	public ArbiterRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelarbiter<ArbiterEntity>(context.m_174023_(Modelarbiter.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * A new location is built on every call, and every arbiter gets the same texture.
	 */
	@Override
	public ResourceLocation m_5478_(ArbiterEntity entity) {
		return new ResourceLocation("zoe:textures/entities/arbiter.png");
	}
}
