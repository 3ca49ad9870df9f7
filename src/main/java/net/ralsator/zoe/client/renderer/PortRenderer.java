/*
 * Renders the port with its own model, baked from that model's layer location, with a shadow
 * radius of 0.5 and one fixed texture.
 */
package net.ralsator.zoe.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelport;
import net.ralsator.zoe.entity.PortEntity;

/**
 * Port turret: its model with its texture.
 */
public class PortRenderer extends MobRenderer<PortEntity, Modelport<PortEntity>> {
	public PortRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelport<PortEntity>(context.m_174023_(Modelport.LAYER_LOCATION)), 0.5f);
	}

	/**
	 * Every port gets the same texture, with a new location object made per call.
	 */
	@Override
	public ResourceLocation m_5478_(PortEntity entity) {
		return new ResourceLocation("zoe:textures/entities/port.png");
	}
}
