/*
 * Reads the command's "cooldown" boolean argument and stores it as the entity's
 * implantCooldownMessage player variable, then syncs it.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeShowImplantCooldownCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Without an entity there is no capability to write, so the command does nothing.
		if (entity == null)
			return;
		boolean cooldown = BoolArgumentType.getBool(arguments, "cooldown");
		{
			boolean _setval = cooldown;
			// Entities lacking the capability are skipped silently; syncing after the write sends
			// the new value.
			entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.implantCooldownMessage = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
