/*
 * Renders the cycrawler with its own model and texture. It overrides one boolean hook with the
 * inverse of a check on the world at the entity's position.
 */
package net.ralsator.zoe.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.client.model.Modelcycrawler;
import net.ralsator.zoe.entity.CycrawlerEntity;
import net.ralsator.zoe.procedures.CycrawlerIsEntityModelTransparentProcedure;

/**
 * Cycrawler: its body is drawn see-through where CycrawlerIsEntityModelTransparentProcedure holds (in the dark).
 */
public class CycrawlerRenderer extends MobRenderer<CycrawlerEntity, Modelcycrawler<CycrawlerEntity>> {
	public CycrawlerRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelcycrawler<CycrawlerEntity>(context.m_174023_(Modelcycrawler.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(CycrawlerEntity entity) {
		return new ResourceLocation("zoe:textures/entities/cycrawler.png");
	}

	/**
	 * Returns the negation of the procedure's result at the entity's current level and
	 * coordinates: a true result gives false, and a false result gives true. The position is read
	 * fresh on every call, so the answer follows the entity as it moves.
	 */
	@Override
	protected boolean m_5933_(CycrawlerEntity entity) {
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		return !CycrawlerIsEntityModelTransparentProcedure.execute(world, x, y, z);
	}
}
