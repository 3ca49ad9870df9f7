/*
 * Draws a glowing head over an entity whose head slot holds one of six helmet items, each mapped
 * to its own emissive texture. The constructor bakes a Modelredlight_mask from the client's model
 * set once; each m_6494_ call looks up the worn helmet's texture, returns if there is none, runs
 * the glow model's two animation calls, copies the parent model's head pose onto the glow Head and
 * draws only that part. The parent renderer's model must be a HumanoidModel, since its head part
 * is read on every call.
 */
package net.ralsator.zoe;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.client.model.Modelredlight_mask;
import net.ralsator.zoe.init.ZoeModItems;

public class RedlightEmissiveLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    private final Modelredlight_mask glowModel;
    /**
     * Map.of builds an immutable map and throws on duplicate or null keys, so the six helmet items
     * must be distinct; the get calls run once when this class is initialized.
     */
    private static final Map<Item, ResourceLocation> EMISSIVE_TEXTURES = Map.of(
        ZoeModItems.REDLIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/redlight_mask_emissive.png"),
        ZoeModItems.GREENLIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/greenlight_mask_emissive.png"),
        ZoeModItems.FLAMELIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/flamelight_mask_emissive.png"),
        ZoeModItems.PINKLIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/pinklight_mask_emissive.png"),
        ZoeModItems.BLUELIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/bluelight_mask_emissive.png"),
        ZoeModItems.SUNLIGHT_HELMET.get(), new ResourceLocation("zoe", "textures/entities/sunlight_mask_emissive.png")
    );

    public RedlightEmissiveLayer(RenderLayerParent<T, M> parent) {
        super(parent);
        // The glow model is baked from Modelredlight_mask.LAYER_LOCATION at construction, so that
        // layer must be available in the client's model set before the layer is created.
        EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
        this.glowModel = new Modelredlight_mask<>(modelSet.m_171103_(Modelredlight_mask.LAYER_LOCATION));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                        float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                        float netHeadYaw, float headPitch) {

        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        Item helmetItem = helmet.m_41720_();
        // A helmet missing from the map, including an empty head slot, yields null here.
        ResourceLocation emissiveTexture = EMISSIVE_TEXTURES.get(helmetItem);

        // Only proceed if it's one of the recognized helmet items
        if (emissiveTexture == null) {
            return;
        }

        // The render type is built per texture, so each helmet draws from its own emissive image.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(emissiveTexture));

        // Setup animations
        this.glowModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        // Both animation calls run before the pose copy below, so the parent's head rotation
        // overrides whatever they set on Head.
        this.glowModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Copy head rotation from the parent model
        this.glowModel.Head.m_104315_(((HumanoidModel<?>)this.m_117386_()).f_102808_); // head

        // Render emissive head model
        poseStack.m_85836_();
        // Scaling by 1.01 and shifting z by -0.005 places the glow shell just outside the base
        // head, so the two surfaces do not draw at the same depth; an 8-unit head becomes 8.08
        // units.
        poseStack.m_85841_(1.01f, 1.01f, 1.01f);
        poseStack.m_85837_(0.0D, 0.0D, -0.005D);
        // A fixed light value replaces the packedLight argument, so the glow does not follow the
        // light level the parent renderer passed in.
        this.glowModel.Head.m_104306_(poseStack, vertexConsumer, 15728640, 0,
                1.0f, 1.0f, 1.0f, 1.0f);
        // Popping the pose pushed above keeps this scale and shift from leaking into layers drawn
        // later.
        poseStack.m_85849_();
    }
}
