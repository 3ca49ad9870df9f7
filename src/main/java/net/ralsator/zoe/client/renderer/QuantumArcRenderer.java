/*
 * Draws the quantum arc entity with the Modelquantum_arc model at 1.75 times its modelled size,
 * with no shadow. A single layer draws the same quantum_arc.png as the base skin a second time,
 * through m_110488_ and with the fixed OverlayTexture.f_118083_.
 */
package net.ralsator.zoe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.zoe.client.model.Modelquantum_arc;
import net.ralsator.zoe.entity.QuantumArcEntity;

public class QuantumArcRenderer extends MobRenderer<QuantumArcEntity, Modelquantum_arc<QuantumArcEntity>> {
	public QuantumArcRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0f means no shadow is drawn beneath the arc.
		super(context, new Modelquantum_arc<QuantumArcEntity>(context.m_174023_(Modelquantum_arc.LAYER_LOCATION)), 0f);
		this.m_115326_(new RenderLayer<QuantumArcEntity, Modelquantum_arc<QuantumArcEntity>>(this) {
			final ResourceLocation LAYER_TEXTURE = new ResourceLocation("zoe:textures/entities/quantum_arc.png");

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, QuantumArcEntity entity, float limbSwing, float limbSwingAmount,
			    float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				// This is the texture m_5478_ also returns, so only the render type differs and
				// the model is drawn twice over itself.
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110488_(LAYER_TEXTURE));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
			}
		});
	}

	@Override
	protected void m_7546_(QuantumArcEntity entity, PoseStack poseStack, float partialTicks) {
		// A fixed factor on all three axes applies to the base model and the layer alike. Since
		// partialTicks is not used, the size stays the same on every frame.
		poseStack.m_85841_(1.75f, 1.75f, 1.75f);
	}

	@Override
	public ResourceLocation m_5478_(QuantumArcEntity entity) {
		return new ResourceLocation("zoe:textures/entities/quantum_arc.png");
	}
}
