/*
 * Returns true when world.m_46803_ for the BlockPos built from x, y, z is 3 or lower.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class CycrawlerIsEntityModelTransparentProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return 3 >= world.m_46803_(BlockPos.m_274561_(x, y, z));
	}
}
