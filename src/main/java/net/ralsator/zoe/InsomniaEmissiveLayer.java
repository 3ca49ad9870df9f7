/*
 * Render layer that draws a glowing copy of the insomnia model's head part over any living entity
 * wearing InsomniaItem.Helmet. The constructor bakes its own Modelinsomnia from the client's
 * entity model set, so the layer can only be built once the client has its models loaded. Each
 * frame, the model is posed from the same animation inputs as the parent and drawn with the
 * emissive texture.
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
import net.ralsator.zoe.client.model.Modelinsomnia;
import net.ralsator.zoe.item.InsomniaItem;

public class InsomniaEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {

    private static final ResourceLocation EMISSIVE_TEXTURE =
        new ResourceLocation("zoe", "textures/entities/insomnia_emissive.png");

    private final Modelinsomnia glowModel;

    public InsomniaEmissiveLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.glowModel = new Modelinsomnia<>(modelSet.m_171103_(Modelinsomnia.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            T livingEntity, float limbSwing, float limbSwingAmount,
            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack helmet = livingEntity.m_6844_(EquipmentSlot.HEAD);
        if (!(helmet.m_41720_() instanceof InsomniaItem.Helmet)) return;

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_234338_(EMISSIVE_TEXTURE));

        glowModel.m_6839_(livingEntity, limbSwing, limbSwingAmount, partialTick);
        glowModel.m_6973_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Copying the parent model's f_102808_ pose makes the glow head turn with the head drawn
        // by the entity's own renderer.
        glowModel.Head.m_104315_(((M) this.m_117386_()).f_102808_);

        poseStack.m_85836_();
        // The 0.005 shift toward negative z keeps the glow faces from sitting exactly on the base
        // model's faces; the push and pop confine it to this draw.
        poseStack.m_85837_(0, 0, -0.005);
        // A fixed light value is passed instead of packedLight, so the glow's brightness does not
        // follow the entity's surroundings.
        glowModel.Head.m_104306_(poseStack, vertexConsumer, 0xF00000, 0, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
    }
}
