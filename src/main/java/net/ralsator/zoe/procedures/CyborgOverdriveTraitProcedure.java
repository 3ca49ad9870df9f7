/*
 * Adds an upward push to an entity's velocity, scaled by a random draw. When the y part of
 * m_20154_ is negative, or the block below is not empty per m_46859_, it adds a second push along
 * that y part. It then stores zOverdriveDuration as 10 in the entity's persistent data.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class CyborgOverdriveTraitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double scale = 0;
		scale = Mth.m_216263_(RandomSource.m_216327_(), 5, 10);
		if (entity.m_20159_()) {
			entity.m_8127_();
		}
		entity.f_19789_ = 0;
		// The boost is log(3 + scale) / 2: scale 5 gives ln 8 / 2 ≈ 1.04, and scale 10 gives ln 13
		// / 2 ≈ 1.28.
		entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (entity.m_20184_().m_7098_() + Math.log(3 + (scale)) / 2), entity.m_20184_().m_7094_()));
		// For example, a y part of -0.5 with scale 5 adds -0.52, which cuts the 1.04 boost to
		// 0.52.
		if (entity.m_20154_().f_82480_ < 0) {
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (entity.m_20184_().m_7098_() + entity.m_20154_().f_82480_ * Math.log(3 + (scale)) / 2), entity.m_20184_().m_7094_()));
		} else if (!world.m_46859_(BlockPos.m_274561_(x, (y - 1), z))) {
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (entity.m_20184_().m_7098_() + entity.m_20154_().f_82480_ * Math.log(3 + (scale)) / 2), entity.m_20184_().m_7094_()));
		}
		entity.getPersistentData().m_128347_("zOverdriveDuration", (10 * 1));
	}
}
