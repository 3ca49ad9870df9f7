/*
 * Draws the Envoy mob with the Modelenvoy body and the envoy.png skin, then adds seven layers in
 * the constructor. One glow layer draws on every frame. EnvoyDisplayConditionProcedure gates the
 * ambassador skin and glow, and RebelDisplayConditionProcedure gates the rebel skin and glow.
 * MediatorDisplayConditionProcedure and DeputyDisplayConditionProcedure each gate a layer that
 * bakes and draws its own extra model. Each layer checks its condition on its own, so nothing here
 * stops several variants from drawing together, and the whole figure is first scaled by
 * EnvoyScaleProcedure.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.client.model.Modeldeputy;
import net.ralsator.zoe.client.model.Modelenvoy;
import net.ralsator.zoe.client.model.Modelmediator;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.procedures.DeputyDisplayConditionProcedure;
import net.ralsator.zoe.procedures.EnvoyDisplayConditionProcedure;
import net.ralsator.zoe.procedures.EnvoyScaleProcedure;
import net.ralsator.zoe.procedures.MediatorDisplayConditionProcedure;
import net.ralsator.zoe.procedures.RebelDisplayConditionProcedure;

public class EnvoyRenderer extends MobRenderer<EnvoyEntity, Modelenvoy<EnvoyEntity>> {
	public EnvoyRenderer(EntityRendererProvider.Context context) {
		// The body model is baked from the context at Modelenvoy.LAYER_LOCATION; 0.5f is the
		// shadow radius.
		super(context, new Modelenvoy<EnvoyEntity>(context.m_174023_(Modelenvoy.LAYER_LOCATION)), 0.5f);
		// Unconditional layer: the parent body model, already posed for this frame, is drawn again
		// with envoy_glow.png through m_110488_, so it always follows the base skin.
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/envoy_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
			}
		});
		// Paints ambassador.png over the body through m_110458_, the render type the skin layers
		// use, while EnvoyDisplayConditionProcedure is true.
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/ambassador.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				// The next layer asks the same procedure, so the ambassador skin and its glow
				// appear and disappear together.
				if (EnvoyDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/ambassador_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (EnvoyDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Mediator layer: the body keeps its base skin, and a separate Modelmediator carrying
		// mediator.png is drawn on top of it.
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/mediator.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (MediatorDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// The mediator model is baked from the client's model set at
					// Modelmediator.LAYER_LOCATION every time this layer runs with its condition
					// true.
					EntityModel<EnvoyEntity> customEntityModel = new Modelmediator<EnvoyEntity>(Minecraft.m_91087_().m_167973_().m_171103_(Modelmediator.LAYER_LOCATION));
					((this.m_117386_())).m_102624_(customEntityModel);
					(customEntityModel).m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					(customEntityModel).m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					// Drawing comes after the parent model passes its state through m_102624_, and
					// after m_6839_ and m_6973_ have received this frame's limb, age and head
					// values. In that order the extra model moves with the body. Unlike the
					// Atrophy sword, its overlay comes from m_115338_ for the entity.
					customEntityModel.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/deputy.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				// Same steps as the mediator layer, using Modeldeputy, deputy.png and its own
				// procedure, so the deputy and mediator models can be shown independently.
				if (DeputyDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					EntityModel<EnvoyEntity> customEntityModel = new Modeldeputy<EnvoyEntity>(Minecraft.m_91087_().m_167973_().m_171103_(Modeldeputy.LAYER_LOCATION));
					((this.m_117386_())).m_102624_(customEntityModel);
					(customEntityModel).m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
					(customEntityModel).m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
					customEntityModel.m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/rebel.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				// The rebel skin reuses the parent model like the ambassador layer does.
				// RebelDisplayConditionProcedure is asked again by the next layer, so skin and
				// glow stay in step.
				if (RebelDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		this.m_115326_(new RenderLayer<EnvoyEntity, Modelenvoy<EnvoyEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/rebel_glow.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, EnvoyEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (RebelDisplayConditionProcedure.execute(entity)) {
					// The glow variant goes through m_110488_, like the other glow layers.
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(EnvoyEntity entity) {
		// Base skin, identical for every Envoy; all variant looks come from the layers above.
		return new ResourceLocation("zoe:textures/entities/envoy.png");
	}

	@Override
	protected void m_7546_(EnvoyEntity entity, PoseStack poseStack, float f) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The procedure's double result is cast to float and applied equally on all three axes. A
		// result of 2.0 draws the Envoy, layers included, at twice its modelled size, and 1.0
		// leaves it unchanged. This runs each frame, so a change in the result shows at once.
		float scale = (float) EnvoyScaleProcedure.execute(entity);
		poseStack.m_85841_(scale, scale, scale);
	}
}
