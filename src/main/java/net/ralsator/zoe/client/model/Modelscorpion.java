/*
 * Defines the geometry of a humanoid model with armour-like extra cubes and draws it. The static
 * createBodyLayer builds each part and its cubes on a fresh MeshDefinition. The constructor then
 * pulls the eight top-level parts out of the given root by the same string names and keeps them in
 * final fields. m_7695_ forwards its draw arguments to each of those fields in turn. m_6973_ has
 * an empty body, so nothing in this class moves a part after construction.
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

public class Modelscorpion<T extends Entity> extends EntityModel<T> {
	/**
	 * Shared by all instances; the key combines namespace "zoe", path "modelscorpion" and layer
	 * name "main".
	 */
	public static final ModelLayerLocation	LAYER_LOCATION	= new ModelLayerLocation(new ResourceLocation("zoe", "modelscorpion"), "main");
	/**
	 * All eight part fields are final, so Java forces the constructor to assign each one before
	 * m_7695_ can read it.
	 */
	public final ModelPart					Head;
	public final ModelPart					Body;
	public final ModelPart					RightArm;
	public final ModelPart					LeftArm;
	public final ModelPart					RightLeg;
	public final ModelPart					RightBoot;
	public final ModelPart					LeftLeg;
	public final ModelPart					LeftBoot;

	/**
	 * Each string key must match, letter for letter including case, a name given to m_171599_ on
	 * partdefinition in createBodyLayer. The HatLayer_r1 to r3 children get no field because they
	 * are added to Head rather than to the root.
	 */
	public Modelscorpion(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.RightBoot = root.m_171324_("RightBoot");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.LeftBoot = root.m_171324_("LeftBoot");
	}

	/**
	 * Keeps no state, so each call returns a new definition built from a new MeshDefinition,
	 * passing the two ints 128 and 128 to m_171565_.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition		meshdefinition	= new MeshDefinition();
		PartDefinition		partdefinition	= meshdefinition.m_171576_();

		// Head has seven cubes: five use deformation 0.4F and the two 1×1×1 cubes use 0.51F. In
		// every chain an m_171514_ pair comes before each m_171488_ call, so moving one call
		// changes which pair goes with which cube.
		PartDefinition		Head			= partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0)
				.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.4F)).m_171514_(59, 70)
				.m_171488_(-1.5F, -4.5F, 4.0F, 3.0F, 3.0F, 1.0F, new CubeDeformation(0.4F)).m_171514_(72, 104)
				.m_171488_(-0.5F, -1.5F, -1.25F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.4F)).m_171514_(48, 44)
				.m_171488_(1.5F, -5.0F, -4.75F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.4F)).m_171514_(48, 48)
				.m_171488_(-4.5F, -5.0F, -4.75F, 3.0F, 2.0F, 2.0F, new CubeDeformation(0.4F)).m_171514_(16, 37)
				.m_171488_(-2.5F, -0.75F, -4.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.51F)).m_171514_(20, 37)
				.m_171488_(1.5F, -0.75F, -4.75F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.51F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The three HatLayer children are added to the returned Head definition, not to
		// partdefinition. r1 uses +0.2182F as its fourth pose argument, while r2 and r3 use
		// -0.2182F.
		Head.m_171599_("HatLayer_r1",
				CubeListBuilder.m_171558_().m_171514_(16, 32).m_171488_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, new CubeDeformation(0.4F)),
				PartPose.m_171423_(0.0F, -1.0F, -4.5F, 0.2182F, 0.0F, 0.0F));

		Head.m_171599_("HatLayer_r2", CubeListBuilder.m_171558_().m_171514_(1, 58)
				.m_171488_(-4.5F, -3.5F, -1.5F, 9.0F, 6.0F, 3.0F, new CubeDeformation(0.4F)),
				PartPose.m_171423_(0.0F, -1.75F, -0.75F, -0.2182F, 0.0F, 0.0F));

		Head.m_171599_("HatLayer_r3",
				CubeListBuilder.m_171558_().m_171514_(1, 84).m_171488_(-4.5F, -2.0F, -4.5F, 9.0F, 3.0F, 9.0F, new CubeDeformation(0.4F)),
				PartPose.m_171423_(0.0F, -7.0F, 0.0F, -0.2182F, 0.0F, 0.0F));

		// Six cubes, all with deformation 0.26F, and an all-zero pose like Head.
		partdefinition.m_171599_("Body",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(74, 39)
						.m_171488_(-4.5F, -1.0F, -3.0F, 9.0F, 13.0F, 6.0F, new CubeDeformation(0.26F)).m_171514_(2, 25)
						.m_171488_(-4.5F, 9.0F, -3.0F, 9.0F, 3.0F, 1.0F, new CubeDeformation(0.26F)).m_171514_(24, 16)
						.m_171488_(-4.0F, 2.0F, -2.5F, 8.0F, 2.0F, 5.0F, new CubeDeformation(0.26F)).m_171514_(0, 48)
						.m_171488_(2.0F, -0.5F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.26F)).m_171514_(48, 37)
						.m_171488_(-4.0F, -0.5F, -2.5F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.26F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// RightArm has eight cubes against LeftArm's three. The four 1×5×1 cubes, all sharing the
		// pair (58, 97), exist only on this side.
		partdefinition.m_171599_("RightArm",
				CubeListBuilder.m_171558_().m_171514_(24, 23).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(51, 86)
						.m_171488_(-4.0F, 2.0F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.26F)).m_171514_(58, 97)
						.m_171488_(-5.0F, 1.5F, -1.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.26F)).m_171514_(58, 97)
						.m_171488_(-5.0F, 1.5F, 1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.26F)).m_171514_(58, 97)
						.m_171488_(-2.0F, 1.5F, 2.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.26F)).m_171514_(58, 97)
						.m_171488_(-2.0F, 1.5F, -3.75F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.26F)).m_171514_(40, 30)
						.m_171488_(-3.5F, 7.5F, -2.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.26F)).m_171514_(74, 7)
						.m_171488_(-3.5F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.26F)),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// The pose mirrors RightArm on x: (5, 2, 0) here and (-5, 2, 0) there.
		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(0, 32)
				.m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(40, 23)
				.m_171488_(-1.5F, 7.5F, -2.5F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.26F)).m_171514_(74, 27)
				.m_171488_(-1.5F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(0.26F)),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The second cube has zero as its first size argument. Both legs use the pair (112, 6) for
		// it, with an x offset of -0.45F here and 0.0F on LeftLeg.
		partdefinition.m_171599_("RightLeg",
				CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(112, 6)
						.m_171488_(-0.45F, -0.5F, 2.5F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.26F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// Boots are separate top-level parts with the same pose as their leg (x of -1.9F or 1.9F,
		// y of 12). They use deformation 0.25F where the legs use 0.26F.
		partdefinition.m_171599_("RightBoot",
				CubeListBuilder.m_171558_().m_171514_(48, 8).m_171488_(-2.5F, 4.0F, -2.5F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.25F)).m_171514_(92, 85)
						.m_171488_(-2.25F, 9.25F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftLeg",
				CubeListBuilder.m_171558_().m_171514_(16, 39).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.26F)).m_171514_(112, 6)
						.m_171488_(0.0F, -0.5F, 2.5F, 0.0F, 4.0F, 4.0F, new CubeDeformation(0.26F)),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		partdefinition.m_171599_("LeftBoot",
				CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-1.5F, 4.0F, -2.5F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.25F)).m_171514_(102, 60)
						.m_171488_(-2.75F, 9.25F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Empty, so the poses set in createBodyLayer are the only ones this class gives.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue,
			float alpha) {
		// Parts are handled in field declaration order with identical arguments; a new part field
		// must also be added here or this method never passes it on.
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightBoot.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftBoot.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
