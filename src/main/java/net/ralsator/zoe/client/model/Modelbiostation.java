/*
 * Describes a fixed model with one root-level part, chair, whose boxes and five child parts,
 * cube_r1 to cube_r5, all get fixed poses once in createBodyLayer. Rendering passes only chair to
 * m_104306_. The animation method is empty, so nothing in this class changes any part after the
 * layer is built.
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

public class Modelbiostation<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("zoe", "modelbiostation"), "main");
	public final ModelPart chair;

	public Modelbiostation(ModelPart root) {
		// Only chair is kept as a field; nothing in this class refers to the cube_r children after
		// createBodyLayer.
		this.chair = root.m_171324_("chair");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// chair sits at (0, 24, -2.1213), and every box and child below it is placed relative to
		// that pose. The three boxes with a 0.01 deformation share the same -6.006 start and 14
		// length on the last axis.
		PartDefinition chair = partdefinition.m_171599_("chair", CubeListBuilder.m_171558_().m_171514_(0, 0)
				.m_171488_(-6.9866F, -12.9497F, -6.006F, 14.0F, 2.0F, 14.0F, new CubeDeformation(0.01F))
				.m_171514_(48, 40)
				.m_171488_(-10.9866F, -15.9497F, -6.006F, 4.0F, 2.0F, 14.0F, new CubeDeformation(0.01F)).m_171514_(42,
						2)
				.m_171488_(6.9866F, -15.9497F, -6.006F, 4.0F, 2.0F, 14.0F, new CubeDeformation(0.01F)).m_171514_(22, 37)
				.m_171488_(-4.0022F, -10.9497F, -5.006F, 8.0F, 5.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 16)
				.m_171488_(-5.0022F, -5.9497F, -6.006F, 10.0F, 6.0F, 14.0F, new CubeDeformation(0.0F)).m_171514_(65, 57)
				.m_171488_(2.9353F, -5.9497F, -19.006F, 2.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)).m_171514_(65, 1)
				.m_171488_(-4.9397F, -5.9497F, -19.006F, 2.0F, 1.0F, 13.0F, new CubeDeformation(0.0F)).m_171514_(0, 5)
				.m_171488_(-4.9397F, -5.9497F, 7.994F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 0)
				.m_171488_(2.9397F, -5.9497F, 7.994F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, -2.1213F));

		// cube_r1 holds two matching 2, 1, 18 boxes set 7.8794 apart on the first axis (6.8794 -
		// (-1)). Its pose uses m_171423_ with six numbers, and among the last three only the
		// first, 1.2043, is non-zero.
		chair.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(30, 18)
				.m_171488_(-1.0F, -0.5F, -2.0F, 2.0F, 1.0F, 18.0F, new CubeDeformation(0.0F)).m_171514_(0,
						36)
				.m_171488_(6.8794F, -0.5F, -2.0F, 2.0F, 1.0F, 18.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.9397F, -6.9832F, 12.333F, 1.2043F, 0.0F, 0.0F));

		// cube_r2 and cube_r3 mirror each other. Their offsets are +7.1733 and -7.1733 on the
		// first axis with the other two equal, and their last pose numbers are 0.7854 and -0.7854.
		// Their box starts, -0.4375 and -0.5625, make the two 1-wide boxes span -0.4375..0.5625
		// and -0.5625..0.4375 about their pivots.
		chair.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(32, 54).m_171488_(-0.4375F, -3.1875F, -7.0F, 1.0F, 4.0F,
						14.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.1733F, -12.5449F, 0.994F, 0.0F, 0.0F, 0.7854F));

		chair.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(48, 58).m_171488_(-0.5625F, -3.1875F, -7.0F, 1.0F, 4.0F,
						14.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.1733F, -12.5449F, 0.994F, 0.0F, 0.0F, -0.7854F));

		// cube_r4 and cube_r5 both sit at 0.0078 on the first axis. Each has only the fourth pose
		// number non-zero: -0.7854 here and -1.1606 for cube_r5.
		chair.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(70, 36)
						.m_171488_(-6.0156F, -20.0F, -3.0F, 12.0F, 6.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(52,
								18)
						.m_171488_(-7.0156F, -18.0F, -2.0F, 14.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0078F, -9.5255F, 6.5898F, -0.7854F, 0.0F, 0.0F));

		chair.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(0, 55)
						.m_171488_(-7.0F, 4.0F, -11.0F, 14.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0078F, -4.4671F, 2.0385F, -1.1606F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		chair.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Left empty, so chair and all its children keep the poses from createBodyLayer for every
	 * entity and frame.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
	}
}
