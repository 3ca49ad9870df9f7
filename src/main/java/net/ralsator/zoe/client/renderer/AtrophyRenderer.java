/*
 * Draws the Atrophy mob with the Modelatrophy body, the atrophy.png skin and three layers added in
 * the constructor. The first layer redraws the posed body with a glow texture on every frame. The
 * other two draw only while AtrophySwordDisplayConditionProcedure returns true for the entity.
 * When it does, each one builds a Modelatrophy_sword, poses it from the body and this frame's
 * animation values, and draws the sword texture: one through the m_110458_ render type and one
 * through m_110488_.
 */
package net.ralsator.zoe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.client.model.Modelatrophy;
import net.ralsator.zoe.client.model.Modelatrophy_sword;
import net.ralsator.zoe.entity.AtrophyEntity;
import net.ralsator.zoe.procedures.AtrophySwordDisplayConditionProcedure;

public class AtrophyRenderer extends MobRenderer<AtrophyEntity, Modelatrophy<AtrophyEntity>> {
	public AtrophyRenderer(EntityRendererProvider.Context context) {
		// The body model is baked from the context at Modelatrophy.LAYER_LOCATION, and 0.5f is the
		// shadow radius handed to MobRenderer.
		super(context, new Modelatrophy<AtrophyEntity>(context.m_174023_(Modelatrophy.LAYER_LOCATION)), 0.5f);
		// Unconditional layer: it reuses the parent body model as already posed for this frame and
		// changes only texture and render type, so the glow lines up exactly with the base skin.
		this.m_115326_(new RenderLayer<AtrophyEntity, Modelatrophy<AtrophyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/atrophy_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AtrophyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				// The overlay value comes from m_115338_ for this entity with 0 as its second
				// argument, while the sword layers pass the fixed OverlayTexture.f_118083_. The
				// four 1s keep colour and alpha at full.
				this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
			}
		});
		this.m_115326_(new RenderLayer<AtrophyEntity, Modelatrophy<AtrophyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/atrophy_sword.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AtrophyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				// The condition is asked again on each frame and only the entity is passed in, so
				// the sword appears or vanishes as soon as the procedure's answer changes.
				if (AtrophySwordDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel<AtrophyEntity> customEntityModel = new Modelatrophy_sword<AtrophyEntity>(Minecraft.m_91087_().m_167973_().m_171103_(Modelatrophy_sword.LAYER_LOCATION));
					((this.m_117386_())).m_102624_(customEntityModel);
					(customEntityModel).m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					(customEntityModel).m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					// Drawing happens only after the parent model has passed its state through
					// m_102624_ and the sword model has received the body's limb swing, partial
					// ticks, age and head angles. That is what keeps the sword attached to the
					// moving body; drawn earlier it would show its unposed shape.
					customEntityModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
		// Same condition, model and texture as the previous layer, differing only in the m_110488_
		// render type that the glow layer uses.
		this.m_115326_(new RenderLayer<AtrophyEntity, Modelatrophy<AtrophyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/atrophy_sword.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, AtrophyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (AtrophySwordDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					EntityModel<AtrophyEntity> customEntityModel = new Modelatrophy_sword<AtrophyEntity>(Minecraft.m_91087_().m_167973_().m_171103_(Modelatrophy_sword.LAYER_LOCATION));
					((this.m_117386_())).m_102624_(customEntityModel);
					(customEntityModel).m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					(customEntityModel).m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					customEntityModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
				}
			}
		});
	}

	/**
	 * Base skin for the body model, the same path for every Atrophy whatever its state.
	 */
	@Override
	public ResourceLocation m_5478_(AtrophyEntity entity) {
		return new ResourceLocation("zoe:textures/entities/atrophy.png");
	}
}
