/*
 * Collects the block states of the six blocks that share a face with the given position, in the
 * order +x, −x, +y, −y, +z, −z, as a raw list; coordinates are floored to block positions, so 2.7
 * maps to block 2.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class BlockListReturnProcedure {
	public static ArrayList execute(LevelAccessor world, double x, double y, double z) {
		ArrayList lst = new ArrayList();
		lst.add(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)));
		lst.add(world.m_8055_(BlockPos.m_274561_(x - 1, y, z)));
		lst.add(world.m_8055_(BlockPos.m_274561_(x, y + 1, z)));
		lst.add(world.m_8055_(BlockPos.m_274561_(x, y - 1, z)));
		lst.add(world.m_8055_(BlockPos.m_274561_(x, y, z + 1)));
		lst.add(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)));
		return lst;
	}
}
