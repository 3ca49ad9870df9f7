/*
 * Answers the spawn test with one expression, true only when both the dimension test and the block
 * test pass.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fybers spawn in overworld water (the IN_WATER placement), as its siblings test the overworld.
 */
public class FyberNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// A world that is neither a Level nor a WorldGenLevel falls back to counting as the
		// overworld, so only the water test can refuse it. The block is matched by registry name,
		// so a waterlogged block does not pass.
		return (world instanceof Level _lvl ? _lvl.m_46472_() : world instanceof WorldGenLevel _wgLvl ? _wgLvl.m_6018_().m_46472_() : Level.f_46428_) == Level.f_46428_
				&& new ResourceLocation("minecraft:water").equals(ForgeRegistries.BLOCKS.getKey(world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_()));
	}
}
