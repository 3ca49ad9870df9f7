/*
 * Probes two points for a solid block through IsSolidBlockCheckProcedure, each shifted by the
 * entity's m_20184_() components. The first adds m_20205_() on x and z and m_20206_() on y, and
 * the second subtracts m_20205_() on x and z. With 0.6 and 1.8 and no motion, the probes sit at
 * (x+0.6, y+1.8, z+0.6) and (x-0.6, y, z-0.6); the second is checked only if the first fails.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IsCollidingWithBlockProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		double x1 = 0;
		double y1 = 0;
		double z1 = 0;
		return IsSolidBlockCheckProcedure.execute(world, x + entity.m_20205_() + entity.m_20184_().m_7096_(), y + entity.m_20206_() + entity.m_20184_().m_7098_(), z + entity.m_20205_() + entity.m_20184_().m_7094_())
				|| IsSolidBlockCheckProcedure.execute(world, x + entity.m_20205_() / -1 + entity.m_20184_().m_7096_(), y + entity.m_20184_().m_7098_(), z + entity.m_20205_() / -1 + entity.m_20184_().m_7094_());
	}
}
