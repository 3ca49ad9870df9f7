/*
 * Defines a one-part model, deputy, made of five matching boxes laid side by side and driven only
 * by the entity's age. The animation method ignores movement and view angles and sets a single
 * field of deputy from ageInTicks. Rendering passes only deputy to m_104306_.
 */
package net.ralsator.zoe.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modeldeputy<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zoe", "modeldeputy"), "main");
	public final ModelPart deputy;

	public Modeldeputy(ModelPart root) {
		this.deputy = root.m_171324_("deputy");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// All five boxes share the same last three numbers (1, 20, 20) and the same (0, 216) pair.
		// Their starts on the first axis are -6.5, -3.5, -0.5, 2.5 and 5.5, each 3 apart, so with
		// an extent of 1 they cover -6.5 to 6.5 with 2-unit gaps between them, centred on the
		// pivot at (0, 16, -1).
		partdefinition.m_171599_("deputy", CubeListBuilder.m_171558_().m_171514_(0, 216)
				.m_171488_(-0.5F, -10.0F, -10.0F, 1.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)).m_171514_(0, 216)
				.m_171488_(-3.5F, -10.0F, -10.0F, 1.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)).m_171514_(0, 216)
				.m_171488_(-6.5F, -10.0F, -10.0F, 1.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)).m_171514_(0, 216)
				.m_171488_(2.5F, -10.0F, -10.0F, 1.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)).m_171514_(0, 216)
				.m_171488_(5.5F, -10.0F, -10.0F, 1.0F, 20.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 16.0F, -1.0F));

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		deputy.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The value grows without bound as age rises: ageInTicks 40 gives 20 and 1000 gives 500.
		// The product is computed in double and cast back to float. It is assigned fresh on each
		// call rather than added to, so the same age always gives the same value.
		this.deputy.f_104203_ = (float) (ageInTicks * 0.5);
	}
}
