package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class IsSolidBlockCheckProcedure {
	/**
	 * Whether the block containing the point is solid.
	 */
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		return world.m_8055_(BlockPos.m_274561_(x, y, z)).m_280296_();
	}
}
