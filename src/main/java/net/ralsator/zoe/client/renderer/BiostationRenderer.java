/*
 * Renders the biostation with its own model, baked from that model's layer location, with a shadow
 * radius of 0.5 and one fixed texture.
 */
package net.ralsator.zoe.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelbiostation;
import net.ralsator.zoe.entity.BiostationEntity;

/**
 * Biostation: the static chair model with its texture.
 */
public class BiostationRenderer extends MobRenderer<BiostationEntity, Modelbiostation<BiostationEntity>> {
	public BiostationRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelbiostation<BiostationEntity>(context.m_174023_(Modelbiostation.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Same texture for every biostation, whatever its state; a new location object is made on each
	 * call.
	 */
	@Override
	public ResourceLocation m_5478_(BiostationEntity entity) {
		return new ResourceLocation("zoe:textures/entities/biostation.png");
	}
}
