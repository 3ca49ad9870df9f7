/*
 * Draws a fyber with its model and base texture, then adds four colour overlay layers. Each
 * overlay is gated by its own display-condition procedure and redraws the same model with its
 * texture at full white tint. A separate override scales the pose stack uniformly by a procedure
 * result that takes no arguments, so the factor does not vary with the entity being drawn.
 */
package net.ralsator.zoe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.client.model.Modelfyber;
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.procedures.GreenFyberDisplayConditionProcedure;
import net.ralsator.zoe.procedures.PurpleFyberDisplayConditionProcedure;
import net.ralsator.zoe.procedures.RedFyberDisplayConditionProcedure;
import net.ralsator.zoe.procedures.YellowFyberDisplayConditionProcedure;
import net.ralsator.zoe.procedures.FyberSizeReturnProcedure;

/**
 * Fyber: the base texture is the blue one; a layer per other colour draws when its display condition holds, and
 * FyberSizeReturnProcedure gives the model's scale.
 */
public class FyberRenderer extends MobRenderer<FyberEntity, Modelfyber<FyberEntity>> {
	public FyberRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelfyber<FyberEntity>(context.m_174023_(Modelfyber.LAYER_LOCATION)), 0.5f);
		// Yellow overlay, added first: draws only when YellowFyberDisplayConditionProcedure
		// returns true for this entity.
		this.m_115326_(new RenderLayer<FyberEntity, Modelfyber<FyberEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/yellow_fyber.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FyberEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (YellowFyberDisplayConditionProcedure.execute(entity)) {
					// The buffer is taken for this overlay's texture, so its vertices are kept
					// apart from the base texture's.
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					// Redraws the shared model with the caller's light, the entity's overlay value
					// computed with 0, and all four colour factors at 1, leaving the texture
					// untinted and opaque.
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Purple overlay: same draw path, gated by PurpleFyberDisplayConditionProcedure.
		this.m_115326_(new RenderLayer<FyberEntity, Modelfyber<FyberEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/purple_fyber.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FyberEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (PurpleFyberDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Red overlay: same draw path, gated by RedFyberDisplayConditionProcedure.
		this.m_115326_(new RenderLayer<FyberEntity, Modelfyber<FyberEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/red_fyber.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FyberEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (RedFyberDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
		// Green overlay, added last, so it is the final layer run when more than one colour
		// condition holds.
		this.m_115326_(new RenderLayer<FyberEntity, Modelfyber<FyberEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/green_fyber.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, FyberEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				Level world = entity.m_9236_();
				double x = entity.m_20185_();
				double y = entity.m_20186_();
				double z = entity.m_20189_();
				if (GreenFyberDisplayConditionProcedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(LAYER_TEXTURE));
					this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				}
			}
		});
	}

	/**
	 * One texture for every fyber; any colour shown beyond it comes from an overlay whose
	 * condition holds.
	 */
	@Override
	public ResourceLocation m_5478_(FyberEntity entity) {
		return new ResourceLocation("zoe:textures/entities/fyber.png");
	}

	/**
	 * Applies one factor to x, y and z alike, so the model keeps its proportions. For example, a
	 * result of 2 doubles every dimension, 1 leaves the model as it is, and 0 collapses it.
	 */
	@Override
	protected void m_7546_(FyberEntity entity, PoseStack poseStack, float f) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// The procedure's double is narrowed to float because the pose stack takes floats.
		float scale = (float) FyberSizeReturnProcedure.execute();
		poseStack.m_85841_(scale, scale, scale);
	}
}
