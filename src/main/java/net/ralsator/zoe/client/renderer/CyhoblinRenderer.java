/*
 * Renders the cyhoblin with its own model, baked from that model's layer location, with a shadow
 * radius of 0.5 and one fixed texture.
 */
package net.ralsator.zoe.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelcyhoblin;
import net.ralsator.zoe.entity.CyhoblinEntity;

/**
 * Cyhoblin: its model with its texture.
 */
public class CyhoblinRenderer extends MobRenderer<CyhoblinEntity, Modelcyhoblin<CyhoblinEntity>> {
	public CyhoblinRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcyhoblin<CyhoblinEntity>(context.m_174023_(Modelcyhoblin.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Every cyhoblin gets this one texture; a new location is created per call.
	 */
	@Override
	public ResourceLocation m_5478_(CyhoblinEntity entity) {
		return new ResourceLocation("zoe:textures/entities/cyhoblin.png");
	}
}
