/*
 * Builds and animates a six-part model registered under "modelintrovercy" on a 64 by 64 layout.
 * createBodyLayer defines the named parts and the constructor binds the six top-level ones to
 * fields. Each frame, m_6973_ points head by the yaw and pitch angles and swings the two arm and
 * two leg parts from limbSwing and limbSwingAmount. m_7695_ then draws all six with the caller's
 * pose, light, overlay and colour.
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

public class Modelintrovercy<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zoe", "modelintrovercy"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart leftarm;
	public final ModelPart rightarm;
	public final ModelPart leftleg;
	public final ModelPart rightleg;

	/**
	 * Lookup strings must match the top-level names in createBodyLayer. head's children cube_r1
	 * and cube_r2 follow head without fields of their own.
	 */
	public Modelintrovercy(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.leftarm = root.m_171324_("leftarm");
		this.rightarm = root.m_171324_("rightarm");
		this.leftleg = root.m_171324_("leftleg");
		this.rightleg = root.m_171324_("rightleg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Besides its 8-unit cube, head has two zero-width strips at x -1 and 1 that reach up to y
		// -10.75. The children below add two more pairs, tilted by -0.2182 and 0.2182 (about 12.5
		// degrees in radians).
		PartDefinition head = partdefinition.m_171599_("head",
				CubeListBuilder
						.m_171558_().m_171514_(0, 0)
						.m_171488_(-4.0F, -7.75F, -3.875F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(38, 19)
						.m_171488_(-1.0F, -10.75F, -3.375F, 0.0F, 10.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(38, 9)
						.m_171488_(1.0F, -10.75F, -3.375F, 0.0F, 10.0F, 1.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, -6.0F, -0.125F)
		);

		head.m_171599_("cube_r1",
				CubeListBuilder
						.m_171558_().m_171514_(32, 0)
						.m_171488_(4.0078F, -5.0F, 3.0F, 0.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(28, 37)
						.m_171488_(-4.0234F, -5.0F, 3.0F, 0.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.0078F, -6.75F, -2.875F, -0.2182F, 0.0F, 0.0F)
		);

		head.m_171599_("cube_r2",
				CubeListBuilder
						.m_171558_().m_171514_(34, 8)
						.m_171488_(2.5F, -5.0F, 0.0F, 0.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
						.m_171514_(36, 0)
						.m_171488_(-2.5F, -5.0F, 0.0F, 0.0F, 8.0F, 2.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.0F, -5.75F, -1.375F, 0.2182F, 0.0F, 0.0F)
		);

		partdefinition.m_171599_("body",
				CubeListBuilder
						.m_171558_().m_171514_(0, 16)
						.m_171488_(-3.0F, -2.0F, -3.0F, 6.0F, 15.0F, 6.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, -6.0F, 0.0F)
		);

		// The arm pivots sit at x 3 and -3, and each box extends outward from its pivot (0 to 3
		// and -3 to 0), so both arms turn about their inner top edges.
		partdefinition.m_171599_("leftarm",
				CubeListBuilder
						.m_171558_().m_171514_(14, 37)
						.m_171488_(0.0F, -0.5F, -2.0F, 3.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(3.0F, -5.0F, 0.0F)
		);

		partdefinition.m_171599_("rightarm",
				CubeListBuilder
						.m_171558_().m_171514_(0, 37)
						.m_171488_(-3.0F, -0.5F, -2.0F, 3.0F, 19.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(-3.0F, -5.0F, 0.0F)
		);

		// leftleg pivots at y 8 with its box starting 1 above, and rightleg pivots at 8.25 with
		// its box starting 1.25 above. Both boxes therefore begin at y 7.
		partdefinition.m_171599_("leftleg",
				CubeListBuilder
						.m_171558_().m_171514_(24, 16)
						.m_171488_(-1.5F, -1.0F, -2.0F, 3.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(1.5F, 8.0F, 0.0F)
		);

		partdefinition.m_171599_("rightleg",
				CubeListBuilder
						.m_171558_().m_171514_(34, 35)
						.m_171488_(-1.5F, -1.25F, -2.0F, 3.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(-1.5F, 8.25F, 0.0F)
		);

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Draws all six fields with the same arguments; a part missing here is never drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftarm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightarm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftleg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightleg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Dividing by 57.295776 turns degrees into radians; a netHeadYaw of 90 gives about 1.5708.
	 * Both legs use the same Mth.m_14089_ value with opposite signs. The arms use the slower
	 * factor 0.6662, and rightarm adds pi to its argument. When limbSwingAmount is 0, all four
	 * limb values are 0, so the limbs rest straight while head still tracks.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;
		this.rightleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		this.rightarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * limbSwingAmount;
		this.leftleg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		this.leftarm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
	}

}
