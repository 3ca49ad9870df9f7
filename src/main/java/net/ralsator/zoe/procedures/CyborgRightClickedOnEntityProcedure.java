package net.ralsator.zoe.procedures;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A right-click on a cyborg does nothing of its own; like EnvoyRightClickedOnEntityProcedure it
 * answers PASS.
 */
public class CyborgRightClickedOnEntityProcedure {
	public static InteractionResult execute(Level world, double x, double y, double z, Entity entity, Player sourceentity) {
		return InteractionResult.PASS;
	}
}
