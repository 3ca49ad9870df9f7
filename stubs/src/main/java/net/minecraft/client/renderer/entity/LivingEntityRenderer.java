// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws a living entity: its model with its texture, then each layer, between RenderLivingEvent.Pre and Post. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return f_115291_.add(layer);
	}

	@Override
	public M m_7200_() {
		return f_115290_;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTick, poseStack, buffer, packedLight)))
			return;
		poseStack.m_85836_();
		float ageInTicks = entity.f_19797_ + partialTick;
		m_7546_(entity, poseStack, partialTick);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		poseStack.m_85837_(0.0D, -1.501F, 0.0D);
		f_115290_.m_6839_(entity, 0.0F, 0.0F, partialTick);
		// Limb swing, its amount and head yaw are fixed at 0 here; the game derives them from the
		// walk animation and head rotation.
		f_115290_.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, entity.m_146909_());
		boolean bodyVisible = m_5933_(entity);
		// The game tests whether the viewing player can see the invisible entity, not plain
		// invisibility.
		boolean translucent = !bodyVisible && !entity.m_20145_();
		RenderType renderType = bodyVisible ? RenderType.m_110458_(m_5478_(entity)) : translucent ? RenderType.m_110467_(m_5478_(entity)) : null;
		if (renderType != null)
			f_115290_.m_7695_(poseStack, buffer.m_6299_(renderType), packedLight, m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
		for (RenderLayer<T, M> layer : f_115291_)
			layer.m_6494_(poseStack, buffer, packedLight, entity, 0.0F, 0.0F, partialTick, ageInTicks, 0.0F, entity.m_146909_());
		poseStack.m_85849_();
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTick, poseStack, buffer, packedLight));
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
	}

	protected boolean m_5933_(T entity) {
		return !entity.m_20145_();
	}

	public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
		// The white-overlay progress is ignored here; the game turns it into the overlay's u
		// coordinate.
		return OverlayTexture.m_118093_(0, entity.f_20919_ > 0 ? 3 : 10);
	}
}
