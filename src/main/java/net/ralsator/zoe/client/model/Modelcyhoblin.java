/*
 * Builds a small model from head, which has a nested chimney branch, and from body, left and right
 * as separate root-level parts. The constructor takes chimney out of head rather than root,
 * because that is where createBodyLayer attaches it. Rendering passes only the four root-level
 * parts. Each animation call converts the view angles from degrees to radians on head, resets
 * chimney's two fields to zero, and sets left and right from one shared product with opposite
 * signs, so the two always hold negated values of each other.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modelcyhoblin<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zoe", "modelcyhoblin"), "main");
	public final ModelPart head;
	public final ModelPart chimney;
	public final ModelPart body;
	public final ModelPart left;
	public final ModelPart right;

	public Modelcyhoblin(ModelPart root) {
		this.head = root.m_171324_("head");
		this.chimney = this.head.m_171324_("chimney");
		this.body = root.m_171324_("body");
		this.left = root.m_171324_("left");
		this.right = root.m_171324_("right");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition head = partdefinition.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 6.0F,
						6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 18.0F, 0.0F));

		// chimney's first three boxes step to -1.5, -3.5 and -4.5 on the second axis and out to 5
		// on the first. The last box has 0 as its final number and a 0.01 deformation.
		PartDefinition chimney = head.m_171599_("chimney",
				CubeListBuilder.m_171558_().m_171514_(0, 20)
						.m_171488_(3.0F, -1.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(8, 21)
						.m_171488_(5.0F, -3.5F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(8, 20)
						.m_171488_(5.0F, -4.5F, 0.0F, 1.0F, 1.0F, 0.0F, new CubeDeformation(0.01F)),
				PartPose.m_171419_(-0.25F, -1.0F, 0.0F));

		// chimney4_r1 is nested one level deeper, under chimney under head. Its pose is therefore
		// relative to chimney's, which is itself offset by (-0.25, -1, 0) from head.
		chimney.m_171599_("chimney4_r1",
				CubeListBuilder.m_171558_().m_171514_(12, 21).m_171488_(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F,
						0.0F, new CubeDeformation(0.01F)),
				PartPose.m_171423_(5.5F, -4.0F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// body, left and right are not kept as PartDefinition locals because nothing is attached
		// under them.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12)
				.m_171488_(-2.75F, 0.5F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.75F, 18.5F, 0.0F));

		// left and right mirror each other with offsets of -2.75 and 2.75. Their first boxes span
		// -2.25..0.75 and -0.75..2.25, and their second boxes span -2.25..-0.25 and 0.25..2.25
		// about each pivot.
		partdefinition.m_171599_("left",
				CubeListBuilder.m_171558_().m_171514_(0, 16)
						.m_171488_(-2.25F, -1.25F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(18, 16)
						.m_171488_(-2.25F, 0.75F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.75F, 20.25F, 0.0F));

		partdefinition.m_171599_("right",
				CubeListBuilder.m_171558_().m_171514_(12, 12)
						.m_171488_(-0.75F, -1.25F, -1.0F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(10, 16)
						.m_171488_(0.25F, 0.75F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.75F, 20.25F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// chimney is not passed here on its own; it belongs to head's tree.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Dividing by 180/π turns degrees into radians: a netHeadYaw of 90 gives about 1.5708, and
		// 0 gives 0.
		this.head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// chimney has no angle of its own; it turns with what it inherits as head's child.
		this.chimney.f_104204_ = 0.0F;
		this.chimney.f_104203_ = 0.0F;
		// left gets the negated product and right the plain product; the 1.0f factors change
		// nothing. For example, with limbSwing 0 and limbSwingAmount 0.5, left is -0.5·m_14089_(0)
		// and right is +0.5·m_14089_(0). When limbSwingAmount is 0, both are 0.
		left.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * -1.0f * limbSwingAmount;
		right.f_104203_ = Mth.m_14089_(limbSwing * 1.0f) * 1f * limbSwingAmount;
	}
}
