/*
 * Decides whether a cyborg may spawn naturally at a position, and all three checks must hold. The
 * block there must emit light of 3 or less, the world's dimension must equal Level.f_46428_, and
 * m_46861_ must pass at that position. An accessor that is neither a Level nor a WorldGenLevel
 * falls back to Level.f_46428_ and so always passes the dimension test.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class CyborgNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		boolean spawn = false;
		spawn = world.m_8055_(BlockPos.m_274561_(x, y, z)).getLightEmission(world, BlockPos.m_274561_(x, y, z)) <= 3 && (world instanceof Level _lvl ? _lvl.m_46472_() : world instanceof WorldGenLevel _wgLvl ? _wgLvl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_
				&& world.m_46861_(BlockPos.m_274561_(x, y, z));
		return spawn;
	}
}
