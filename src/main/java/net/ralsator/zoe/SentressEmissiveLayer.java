/*
 * Draws glowing overlays for Sentress armor pieces, each checked on its own: the helmet lights the
 * head, the chestplate lights body and both arms, and the leggings light both legs; the feet slot
 * is not checked. The constructor bakes a Modelsentress from the client's model set; each m_6494_
 * call runs the glow model's animation calls, then for each matched piece copies the matching
 * parent HumanoidModel parts' pose onto the glow parts and draws them with one shared emissive
 * texture, a fixed light value and a per-group scale inside its own pose push and pop.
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
import net.ralsator.zoe.client.model.Modelsentress;
import net.ralsator.zoe.item.SentressItem;

public class SentressEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation EMISSIVE_TEXTURE = new ResourceLocation("zoe", "textures/entities/sentress_emissive.png");
    private final Modelsentress glowModel;
    public SentressEmissiveLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.glowModel = new Modelsentress<>(modelSet.m_171103_(Modelsentress.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest  = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs   = player.m_6844_(EquipmentSlot.LEGS);
        boolean helmetRender = helmet.m_41720_() instanceof SentressItem.Helmet;
        boolean chestRender  =  chest.m_41720_() instanceof SentressItem.Chestplate;
        // The three flags are independent, so wearing only the leggings draws just the legs.
        boolean legsRender   =   legs.m_41720_() instanceof SentressItem.Leggings;

        // Every glowing part writes to this one buffer, since all pieces share a single texture.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(EMISSIVE_TEXTURE));

        // Setup animations
        this.glowModel.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
        this.glowModel.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Head rotation copied from the parent overrides what the animation calls set, matching
        // the parent's head pose.
        if (helmetRender) {
            // Copy head rotation from the parent model
            this.glowModel.Head.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102808_); // head

            // Render emissive head model
            poseStack.m_85836_();
            // Scaling by 1.01 and shifting z by -0.005 keeps the glow head just outside the base
            // head so the two surfaces do not draw at the same depth.
            poseStack.m_85841_(1.01f, 1.01f, 1.01f);
            poseStack.m_85837_(0.0D, 0.0D, -0.005D);
            this.glowModel.Head.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            poseStack.m_85849_();
        }
        if (chestRender) {
            // Body and both arms take the parent's poses so the glow follows the player's current
            // swing.
            this.glowModel.Body.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102810_); // body
            this.glowModel.RightArm.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102811_); // right arm
            this.glowModel.LeftArm.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102812_); // left arm

            poseStack.m_85836_();
            // No shift is applied here; x grows by 1 percent and z by 10 percent, so a 4-unit-deep
            // torso is drawn 4.4 deep while height stays the same.
            poseStack.m_85841_(1.01f, 1.0f, 1.1f);
            this.glowModel.Body.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            this.glowModel.RightArm.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            this.glowModel.LeftArm.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            // Each group pops its own push, so the torso scale never reaches the leg group.
            poseStack.m_85849_();
        }
        if (legsRender) {
            this.glowModel.RightLeg.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102813_); // right leg
            this.glowModel.LeftLeg.m_104315_(((HumanoidModel<?>) this.m_117386_()).f_102814_); // left leg

            poseStack.m_85836_();
            // Legs are widened and deepened by 10 percent with height unchanged, again with no
            // shift.
            poseStack.m_85841_(1.1f, 1.0f, 1.1f);
            this.glowModel.RightLeg.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            this.glowModel.LeftLeg.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                    1.0f, 1.0f, 1.0f, 1.0f);
            poseStack.m_85849_();
        }
    }
}
