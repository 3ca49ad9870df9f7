package net.ralsator.zoe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.client.model.Modelinsomnia;
import net.ralsator.zoe.item.InsomniaItem;

/**
 * Draws a glowing copy of the insomnia helmet's head over the wearer's model.
 */
public class InsomniaEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation EMISSIVE_TEXTURE =
        new ResourceLocation("zoe", "textures/entities/insomnia_emissive.png");

    private final Modelinsomnia glowModel;

    public InsomniaEmissiveLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
        // Bakes its own model once, so it must be built on a client whose entity models are
        // already loaded.
        EntityModelSet modelSet = Minecraft.getInstance().getEntityModels();
        this.glowModel = new Modelinsomnia<>(modelSet.bakeLayer(Modelinsomnia.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            T livingEntity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack helmet = livingEntity.getItemBySlot(EquipmentSlot.HEAD);
        // Draws nothing unless the head slot holds an InsomniaItem.Helmet.
        if (!(helmet.getItem() instanceof InsomniaItem.Helmet)) return;

        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(EMISSIVE_TEXTURE));

        glowModel.prepareMobModel(livingEntity, limbSwing, limbSwingAmount, partialTick);
        glowModel.setupAnim(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Copied after setupAnim so the glow head follows the parent model's head pose instead of
        // its own animation.
        glowModel.Head.copyFrom(((M) this.getParentModel()).head);

        // The push/pop pair keeps the translate from leaking into later layers.
        poseStack.pushPose();
        // A small z shift so the glow does not sit at exactly the helmet's depth.
        poseStack.translate(0, 0, -0.005);
        // Packed light 0xF00000 is sky light 240 and block light 0. The colour is white and
        // opaque.
        glowModel.Head.render(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.popPose();
    }
}
