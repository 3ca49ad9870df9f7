package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Called by FyberEntity every tick. Nothing in the mod shows what it did, so it does nothing.
 */
public class FyberOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
	}
}
