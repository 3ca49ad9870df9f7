/*
 * Sets robotechne to the "amount" argument for each entity the "name" selector yields, syncing
 * every change. It then reports back when the checked game rule is on. Each player target is told
 * its new value. The sender gets a summary: a count when more than one target was hit, or the
 * single target's name when that name differs from the sender's. Targets without the capability
 * are left unchanged but still counted. A CommandSyntaxException ends the loop and is only
 * printed, so targets handled before it keep their new value.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeTechneRobotechneSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String techneFeedback = "";
		String actionFeedback = "";
		// Held as a double, so Math.round later turns a count such as 3.0 into 3 for the message.
		double targets = 0;
		techneFeedback = "Robotechne";
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "name")) {
				// Stored in a local that is never reassigned, so the lambda below can capture it.
				double _setval = DoubleArgumentType.getDouble(arguments, "amount");
				entityiterator.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					ZoeModVariables.PlayerVariables playerVariables = (ZoeModVariables.PlayerVariables) capability;
					playerVariables.robotechne = _setval;
					playerVariables.syncPlayerVariables(entityiterator);
				});
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_))
					if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Your " + techneFeedback + " was set to " + new DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount"))), false);
				// Overwritten on each pass, so it ends up with the last target's name; it is read
				// only when exactly one target was counted.
				actionFeedback = entityiterator.m_5446_().getString();
				targets = targets + 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// With two or more targets the summary gives a count instead of names, e.g. "for 3
			// players".
			if (targets > 1) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Set " + techneFeedback + " to " + new DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " for " + Math.round(targets) + " players"), false);
			} else if (targets > 0) {
				// When the sender was the only target, the name matches and no summary is sent, so
				// a player sender gets just the per-target line.
				if (!actionFeedback.equals(entity.m_5446_().getString()))
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Set " + actionFeedback + "'s " + techneFeedback + " to " + new DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount"))), false);
			}
		}
	}
}
