/*
 * Defines a two-part model with one top-level part, RightArm, which carries a child part named
 * weapon. createBodyLayer builds this part tree, and the constructor takes both parts back out of
 * a built root using the same string names. Rendering passes only RightArm to m_104306_, so weapon
 * is reached only through RightArm's tree. Each animation call rewrites one field of RightArm from
 * the limb-swing inputs.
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

public class Modelatrophy_sword<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zoe", "modelatrophy_sword"), "main");
	public final ModelPart RightArm;
	public final ModelPart weapon;

	public Modelatrophy_sword(ModelPart root) {
		this.RightArm = root.m_171324_("RightArm");
		// weapon is looked up on RightArm rather than on root, matching where createBodyLayer
		// attaches it.
		this.weapon = RightArm.m_171324_("weapon");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition RightArm = partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The first two boxes both start at 7.5 on the second of the six numbers and overlap; the
		// second box carries a -0.01 deformation, against 0 for the first. The third box has 0 as
		// its fourth number, a +0.01 deformation, and reaches from -27 to -3 on the last axis (-27
		// + 24).
		RightArm.m_171599_("weapon", CubeListBuilder.m_171558_()
				.m_171514_(22, 34).m_171488_(-2.0F, 7.5F, -4.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 34)
				.m_171488_(-1.5F, 7.5F, -5.0F, 1.0F, 2.0F, 10.0F, new CubeDeformation(-0.01F)).m_171514_(0, 0)
				.m_171488_(-1.0F, 3.5F, -27.0F, 0.0F, 10.0F, 24.0F, new CubeDeformation(0.01F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Only this one field of RightArm is written. With limbSwingAmount 0 the result is 0 for
		// any limbSwing. With limbSwing 1, the argument to m_14089_ is 0.6662 + 3.1416 = 3.8078
		// before it is scaled by limbSwingAmount.
		RightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * limbSwingAmount;
	}
}
