/*
 * Builds and animates a six-part entity model registered under "modelenvoy". createBodyLayer
 * describes the mesh as named parts, the constructor fetches the six top-level names from the
 * baked root into final fields, m_6973_ sets a value on two of them from the entity's age, and
 * m_7695_ draws all six with the caller's pose, light, overlay and colour. Children ending in _r1
 * are reached only through their parents, so they get no field.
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

public class Modelenvoy<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zoe", "modelenvoy"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart leg1;
	public final ModelPart leg2;
	public final ModelPart leg3;
	public final ModelPart leg4;

	/**
	 * Expects the root baked from createBodyLayer. Each lookup string must equal a name given to
	 * m_171599_ on the root partdefinition, so renaming a part means changing both places.
	 */
	public Modelenvoy(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.leg1 = root.m_171324_("leg1");
		this.leg2 = root.m_171324_("leg2");
		this.leg3 = root.m_171324_("leg3");
		this.leg4 = root.m_171324_("leg4");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head has an empty box list and only a pivot at y -41. Its geometry lives in head1_r1,
		// offset 8 in x, whose middle trailing value 3.1416 (roughly pi) matches body1_r1.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -41.0F, 0.0F));

		head.m_171599_("head1_r1",
				CubeListBuilder
						.m_171558_().m_171514_(0, 48)
						.m_171488_(4.0F, -14.0F, -14.0F, 8.0F, 26.0F, 26.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(8.0F, 0.0F, -1.0F, 0.0F, 3.1416F, 0.0F)
		);

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -42.0F, 0.0F));

		body.m_171599_("body1_r1",
				CubeListBuilder
						.m_171558_().m_171514_(0, 0)
						.m_171488_(-12.0F, -12.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 3.1416F, 0.0F)
		);

		// leg1 and leg2 nearly mirror each other: pivots at x -13 and 13 with the same y -33 and z
		// -2, and child boxes flipped in x. A change to one leg usually needs the matching change
		// on the other.
		PartDefinition leg1 = partdefinition.m_171599_("leg1",
				CubeListBuilder
						.m_171558_().m_171514_(48, 110)
						.m_171488_(-3.0F, -3.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(112, 39)
						.m_171488_(-0.75F, 23.0F, 11.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(-13.0F, -33.0F, -2.0F)
		);

		// The two children take opposite first trailing values, -0.5236 and 0.5236, each about 30
		// degrees in radians.
		leg1.m_171599_("leg1_3_r1",
				CubeListBuilder
						.m_171558_().m_171514_(0, 100)
						.m_171488_(-2.0F, -17.0F, -2.0F, 3.0F, 32.0F, 7.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(1.0F, 35.7128F, 6.0F, -0.5236F, 0.0F, 0.0F)
		);

		leg1.m_171599_("leg1_2_r1",
				CubeListBuilder
						.m_171558_().m_171514_(94, 80)
						.m_171488_(-1.0F, -20.0F, -5.0F, 3.0F, 35.0F, 10.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(-1.0F, 13.0F, 7.0F, 0.5236F, 0.0F, 0.0F)
		);

		PartDefinition leg2 = partdefinition.m_171599_("leg2",
				CubeListBuilder
						.m_171558_().m_171514_(48, 100)
						.m_171488_(-1.0F, -3.0F, -3.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
						.m_171514_(96, 39)
						.m_171488_(-3.25F, 23.0F, 11.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(13.0F, -33.0F, -2.0F)
		);

		leg2.m_171599_("leg2_3_r1",
				CubeListBuilder
						.m_171558_().m_171514_(96, 0)
						.m_171488_(-2.0F, -17.0F, -2.0F, 3.0F, 32.0F, 7.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.0F, 35.7128F, 6.0F, -0.5236F, 0.0F, 0.0F)
		);

		leg2.m_171599_("leg2_2_r1",
				CubeListBuilder
						.m_171558_().m_171514_(68, 80)
						.m_171488_(-2.0F, -20.0F, -5.0F, 3.0F, 35.0F, 10.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(1.0F, 13.0F, 7.0F, 0.5236F, 0.0F, 0.0F)
		);

		// leg3 and leg4 share the pivot (0, 16, -1). leg3's two 4-wide boxes span x 8 to 12 and
		// -12 to -8, which clears leg4's cube spanning -8 to 8, so both turn about one point
		// without overlapping.
		partdefinition.m_171599_("leg3",
				CubeListBuilder
						.m_171558_().m_171514_(20, 100)
						.m_171488_(8.0F, -5.0F, -5.0F, 4.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
						.m_171514_(116, 0)
						.m_171488_(-12.0F, -5.0F, -5.0F, 4.0F, 10.0F, 10.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, 16.0F, -1.0F)
		);

		partdefinition.m_171599_("leg4",
				CubeListBuilder
						.m_171558_().m_171514_(68, 48)
						.m_171488_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, 16.0F, -1.0F)
		);

		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Draws the six fields in a fixed order with identical arguments. A part added in
	 * createBodyLayer and the constructor also has to be added here to be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leg1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leg3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leg4.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Only leg3 and leg4 change, and the limb, yaw and pitch arguments are ignored. Values grow
	 * linearly and are never wrapped: at ageInTicks 20, leg4 gets 10.0 and leg3 gets -10.0, so the
	 * two turn at equal rates in opposite directions.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.leg4.f_104203_ = (float) (ageInTicks * 0.5);
		this.leg3.f_104203_ = (float) (ageInTicks * -0.5);
	}

}
