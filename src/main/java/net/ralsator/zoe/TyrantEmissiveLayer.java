/*
 * Render layer that adds a glow pass over a humanoid wearing Tyrant armor. A TyrantItem.Helmet in
 * the head slot draws the glow model's Head, and a TyrantItem.Chestplate in the chest slot draws
 * its Body and both arms. Each render call poses the glow model with the entity's animation
 * values, hands it the parent model's parts, and draws them with the glow texture through one
 * shared vertex consumer.
 */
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
import net.ralsator.zoe.client.model.Modeltyrant;
import net.ralsator.zoe.item.TyrantItem;

public class TyrantEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation EMISSIVE_TEXTURE = new ResourceLocation("zoe", "textures/entities/tyrant_glow.png");
    /**
     * Built once from the model set read off the client instance at construction, then reused for
     * every render call.
     */
    private final Modeltyrant glowModel;

    public TyrantEmissiveLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.glowModel = new Modeltyrant(modelSet.m_171103_(Modeltyrant.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        boolean helmetRender = helmet.m_41720_() instanceof TyrantItem.Helmet;
        boolean chestRender = chest.m_41720_() instanceof TyrantItem.Chestplate;
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(EMISSIVE_TEXTURE));
        // Both animation calls run before either branch, so the glow parts start from the same
        // limb and head values the parent uses; the slot checks only decide what is drawn.
        this.glowModel.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
        this.glowModel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        if (helmetRender) {
        	this.glowModel.Head.m_104315_(m_117386_().f_102808_);
            poseStack.m_85836_();
            // The scale and offset sit inside the pose-stack pair around this branch, so the
            // enlarged, shifted head does not carry over into the chest drawing.
            poseStack.m_85841_(1.01f, 1.01f, 1.01f);
            poseStack.m_85837_(0, 0, -0.005);
            this.glowModel.Head.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1f, 1f, 1f, 1f);
            poseStack.m_85849_();
        }

        if (chestRender) {
        	this.glowModel.Body.m_104315_(m_117386_().f_102810_);
        	this.glowModel.RightArm.m_104315_(m_117386_().f_102811_);
        	this.glowModel.LeftArm.m_104315_(m_117386_().f_102812_);
            poseStack.m_85836_();
            // The chest uses its own, wider scale, 10% on one axis and 1% on another, with no
            // offset, shared by all three parts.
            poseStack.m_85841_(1.01f, 1f, 1.1f);
            this.glowModel.Body.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1f, 1f, 1f, 1f);
            this.glowModel.RightArm.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1f, 1f, 1f, 1f);
            this.glowModel.LeftArm.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1f, 1f, 1f, 1f);
            poseStack.m_85849_();
        }
    }
}
