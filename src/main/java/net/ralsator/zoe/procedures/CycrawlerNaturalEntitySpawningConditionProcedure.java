/*
 * Allows natural spawning only in the overworld below height 32; y 31.5 passes and y 32 fails. A
 * world-generation level is checked through its backing level, and any other accessor counts as
 * the overworld.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;

public class CycrawlerNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double y) {
		boolean condition = false;
		return ((world instanceof Level _lvl ? _lvl.m_46472_() : world instanceof WorldGenLevel _wgl ? _wgl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_ && y < 32);
	}
}
