/*
 * Client render layer that draws an extra pass with the diaspora emissive texture over humanoid
 * entities wearing Diaspora armour. Each frame it checks the head and chest slots and feeds the
 * frame's animation inputs to its own Modeldiaspora. It then copies the matching part poses from
 * the parent model and draws the head, or the body and both arms, with adjusted pose-stack
 * factors.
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
import net.ralsator.zoe.client.model.Modeldiaspora;
import net.ralsator.zoe.item.DiasporaItem;

public class DiasporaEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation EMISSIVE_TEXTURE = new ResourceLocation("zoe", "textures/entities/diaspora_emissive.png");
    /**
     * Built once in the constructor from the baked layer Modeldiaspora.LAYER_LOCATION and reused
     * for every entity. Its parts are re-posed on each call, so no per-entity state carries over.
     */
    private final Modeldiaspora glowModel;

    public DiasporaEmissiveLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.glowModel = new Modeldiaspora(modelSet.m_171103_(Modeldiaspora.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);

        // The two pieces are checked independently: a helmet alone draws only the head, and a
        // chestplate alone draws the body and arms.
        boolean helmetRender = helmet.m_41720_() instanceof DiasporaItem.Helmet;
        boolean chestRender = chest.m_41720_() instanceof DiasporaItem.Chestplate;

        // A single vertex consumer for the emissive texture is shared by both draws.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(EMISSIVE_TEXTURE));

        // Both animation calls run every frame, even when neither piece is worn. They must come
        // before the part copies below.
        glowModel.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
        glowModel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        if (helmetRender) {
            // Copying the parent's part with m_104315_ makes the glow follow whatever pose the
            // parent model has this frame.
            glowModel.Head.m_104315_(this.m_117386_().f_102808_);
            // m_85836_ and m_85849_ are paired around each draw, so the factors set between them
            // apply only to that draw. They do not carry over into the chest draw or into later
            // layers.
            poseStack.m_85836_();
            poseStack.m_85841_(1.01f, 1.01f, 1.01f);
            poseStack.m_85837_(0, 0, -0.005);
            glowModel.Head.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
            poseStack.m_85849_();
        }

        if (chestRender) {
            glowModel.Body.m_104315_(this.m_117386_().f_102810_);
            glowModel.RightArm.m_104315_(this.m_117386_().f_102811_);
            glowModel.LeftArm.m_104315_(this.m_117386_().f_102812_);
            poseStack.m_85836_();
            // The chest uses 1.1f on the third axis against 1.01f on the first and 1f on the
            // second, while the head uses 1.01f on all three.
            poseStack.m_85841_(1.01f, 1f, 1.1f);
            glowModel.Body.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
            glowModel.RightArm.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
            glowModel.LeftArm.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
            poseStack.m_85849_();
        }
    }
}
