/*
 * Draws a cyborg with the standard biped model and a base texture, adds an armour layer, then
 * stacks four overlay layers. Each overlay asks its own procedure, given only the entity, whether
 * to draw. When that procedure returns true, the overlay redraws the same model with its own
 * texture at full white tint, using the entity's overlay value. Layers are run in the order they
 * were added, so the armour layer goes first, then plains, desert, jungle and snow.
 */
package net.ralsator.zoe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.entity.CyborgEntity;
import net.ralsator.zoe.procedures.CyborgDesertDisplayConditionProcedure;
import net.ralsator.zoe.procedures.CyborgJungleDisplayConditionProcedure;
import net.ralsator.zoe.procedures.CyborgPlainsDisplayConditionProcedure;
import net.ralsator.zoe.procedures.CyborgSnowDisplayConditionProcedure;

/**
 * Cyborg: the player's biped model, so it wears its armour; a layer per biome variant draws when that
 * variant's display condition holds.
 */
public class CyborgRenderer extends HumanoidMobRenderer<CyborgEntity, HumanoidModel<CyborgEntity>> {
	public CyborgRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<CyborgEntity>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
		// The armour layer gets two separate biped model instances baked from the context, plus
		// one more value from the context, and it is registered before any overlay.
		this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<CyborgEntity>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<CyborgEntity>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
		// Plains overlay: when CyborgPlainsDisplayConditionProcedure returns false, this layer
		// adds nothing for that draw.
		this.m_115326_(new RenderLayer<CyborgEntity, HumanoidModel<CyborgEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/cyborg_plains.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CyborgEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (CyborgPlainsDisplayConditionProcedure.execute(entity)) {
					// A buffer is fetched for this layer's own texture on each draw that passes
					// the check, so the overlay's vertices go to that texture rather than the base
					// one.
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// Redraws the renderer's model with the caller's packed light and the overlay
					// value LivingEntityRenderer computes for the entity with a second argument of
					// 0. Red, green, blue and alpha are all 1, so the texture is neither tinted
					// nor faded.
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Desert overlay: same draw path as the plains one, gated by
		// CyborgDesertDisplayConditionProcedure.
		this.m_115326_(new RenderLayer<CyborgEntity, HumanoidModel<CyborgEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/cyborg_desert.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CyborgEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (CyborgDesertDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Jungle overlay: same draw path, gated by CyborgJungleDisplayConditionProcedure.
		this.m_115326_(new RenderLayer<CyborgEntity, HumanoidModel<CyborgEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/cyborg_jungle.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CyborgEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (CyborgJungleDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Snow overlay, added last, so it runs after the other three whenever several conditions
		// hold at once.
		this.m_115326_(new RenderLayer<CyborgEntity, HumanoidModel<CyborgEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/cyborg_snow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CyborgEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (CyborgSnowDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
	}

	/**
	 * Base texture used for every cyborg; the overlays add their textures on top only when their
	 * conditions hold.
	 */
	@Override
	public ResourceLocation m_5478_(CyborgEntity entity) {
		return new ResourceLocation("zoe:textures/entities/cyborg.png");
	}
}
