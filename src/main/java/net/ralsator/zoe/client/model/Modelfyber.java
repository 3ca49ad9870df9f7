/*
 * Builds and animates a six-part entity model registered under "modelfyber" on a 128 by 128
 * layout. createBodyLayer defines the named parts, and the constructor pulls the six top-level
 * names into fields. m_6973_ derives one value for each of five parts from ageInTicks through
 * Mth.m_14031_, and m_7695_ then draws all six with the caller's arguments. body is the only part
 * m_6973_ leaves untouched.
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

public class Modelfyber<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zoe", "modelfyber"), "main");
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart rightFin;
	public final ModelPart leftFin;

	/**
	 * Each string must match a top-level name in createBodyLayer. The _r children stay reachable
	 * only through head, tail2 and the fins.
	 */
	public Modelfyber(ModelPart root) {
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.tail = root.m_171324_("tail");
		this.tail2 = root.m_171324_("tail2");
		this.rightFin = root.m_171324_("rightFin");
		this.leftFin = root.m_171324_("leftFin");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// head carries no boxes itself. Its plate is cube_r1, tilted by 0.3927 (about 22.5 degrees
		// in radians) relative to the pivot at (0, 18, -8).
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.0F, -8.0F));

		head.m_171599_("cube_r1",
				CubeListBuilder
						.m_171558_().m_171514_(66, 30)
						.m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.0F, 3.4546F, -3.3128F, 0.3927F, 0.0F, 0.0F)
		);

		// Three of the five boxes are zero-width sheets, 16 high and 33 deep, at x 0, -2 and 2.
		// They take 0.001 as the CubeDeformation instead of the 0 used for the solid boxes.
		partdefinition.m_171599_("body",
				CubeListBuilder
						.m_171558_().m_171514_(0, 0)
						.m_171488_(-5.0F, -16.0F, -8.0F, 10.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 32)
						.m_171488_(0.0F, -19.0F, -15.0F, 0.0F, 16.0F, 33.0F, new CubeDeformation(0.001F))
						.m_171514_(0, 16)
						.m_171488_(-2.0F, -19.0F, -15.0F, 0.0F, 16.0F, 33.0F, new CubeDeformation(0.001F))
						.m_171514_(0, 0)
						.m_171488_(2.0F, -19.0F, -15.0F, 0.0F, 16.0F, 33.0F, new CubeDeformation(0.001F))
						.m_171514_(36, 0)
						.m_171488_(-4.0F, -13.0F, -16.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, 24.0F, 0.0F)
		);

		// tail and tail2 share the pivot (0, 16, 8), and m_6973_ writes the same value into both,
		// so they move together.
		partdefinition.m_171599_("tail",
				CubeListBuilder
						.m_171558_().m_171514_(62, 10)
						.m_171488_(-3.0F, -7.0F, 0.0F, 6.0F, 14.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(66, 56)
						.m_171488_(-1.0F, -6.0F, 6.0F, 2.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171419_(0.0F, 16.0F, 8.0F)
		);

		PartDefinition tail2 = partdefinition.m_171599_("tail2",
				CubeListBuilder
						.m_171558_().m_171514_(89, -10)
						.m_171488_(0.0904F, -8.0F, 9.732F, 0.0F, 16.0F, 10.0F, new CubeDeformation(0.001F))
				,
				PartPose.m_171419_(0.0F, 16.0F, 8.0F)
		);

		tail2.m_171599_("cube_r2",
				CubeListBuilder
						.m_171558_().m_171514_(0, 0)
						.m_171488_(0.0F, -5.0F, -2.25F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(0.8415F, 0.0F, 12.2304F, 0.0F, 0.3927F, 0.0F)
		);

		tail2.m_171599_("cube_r3",
				CubeListBuilder
						.m_171558_().m_171514_(66, 40)
						.m_171488_(0.0F, -5.0F, -2.25F, 1.0F, 10.0F, 6.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(-1.7654F, 0.0F, 11.8478F, 0.0F, -0.3927F, 0.0F)
		);

		// rightFin and leftFin are mirrored. The pivots are at x -4 and 4, the child offsets at -5
		// and 5, and the third trailing values are 0.3927 and -0.3927.
		PartDefinition rightFin = partdefinition.m_171599_("rightFin", CubeListBuilder.m_171558_(), PartPose.m_171419_(-4.0F, 16.0F, 0.0F));

		rightFin.m_171599_("cube_r4",
				CubeListBuilder
						.m_171558_().m_171514_(90, 17)
						.m_171488_(-4.0F, -5.0F, 1.0F, 8.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
				,
				PartPose.m_171423_(-5.0F, 0.0F, 0.0F, 0.0F, 0.3927F, 0.0F)
		);

		PartDefinition leftFin = partdefinition.m_171599_("leftFin", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 16.0F, 0.0F));

		leftFin.m_171599_("cube_r5",
				CubeListBuilder
						.m_171558_().m_171514_(90, 17).m_171480_()
						.m_171488_(-4.0F, -5.0F, 1.0F, 8.0F, 10.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.0F, -0.3927F, 0.0F)
		);

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * Draws every field once, in declaration order. A new part must be added here as well as in
	 * the constructor and createBodyLayer.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightFin.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftFin.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Depends only on ageInTicks; the entity, limb, yaw and pitch arguments go unused. Every part
	 * evaluates Mth.m_14031_ at ageInTicks times 0.6, and head and leftFin add 3.0 first. At
	 * ageInTicks 10, the others use 6.0 and those two use 9.0. The tails scale the result by 0.3
	 * into f_104204_, the fins by 0.6 into f_104205_, and head by 0.6 into f_104203_.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104203_ = Mth.m_14031_(ageInTicks * 0.6F + 3.0F) * 0.6F;
		this.tail2.f_104204_ = Mth.m_14031_(ageInTicks * 0.6F) * 0.3F;
		this.tail.f_104204_ = Mth.m_14031_(ageInTicks * 0.6F) * 0.3F;
		this.rightFin.f_104205_ = Mth.m_14031_(ageInTicks * 0.6F) * 0.6F;
		this.leftFin.f_104205_ = Mth.m_14031_(ageInTicks * 0.6F + 3.0F) * 0.6F;
	}

}
