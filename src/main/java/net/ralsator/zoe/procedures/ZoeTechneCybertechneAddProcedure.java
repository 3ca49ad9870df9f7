/*
 * Adds the command's amount to the cybertechne field of each selected entity's player-variables
 * capability, then syncs that capability. When the checked game rule is on, player targets are
 * told how much was added. The loop keeps the last target's name and a count, which choose the
 * summary sent to the source. On a selector error the trace is printed and the method returns
 * without any chat message.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeTechneCybertechneAddProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String type = "";
		String text = "";
		double targets = 0;
		type = "Cybertechne";
		try {
			for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
				{
					// The current value is read with a new PlayerVariables as fallback, so an
					// entity without the capability reads that default. The write below happens
					// only when the capability is present.
					double _setval = (((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne)
							+ DoubleArgumentType.getDouble(arguments, "amount"));
					// _setval is computed into a local first because the lambda can only capture
					// effectively final variables.
					target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((ZoeModVariables.PlayerVariables) capability).cybertechne = _setval;
						((ZoeModVariables.PlayerVariables) capability).syncPlayerVariables(target);
					});
				}
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					{
						Entity _ent = target;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " was added to your "
									+ type + ""), false);
					}
				}
				// Only the last name is kept, and targets counts every iteration.
				text = target.m_5446_().getString();
				targets = targets + 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return;
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// Example: three targets with amount 2 give "Added 2 Cybertechne to 3 players". A
			// single target with the source's own name gets no summary.
			if (targets > 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Added " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + type + " to " + Math.round(targets) + " players"), false);
				}
			} else if (!text.equals(entity.m_5446_().getString())) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(
								"Added " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + type + " to " + text), false);
				}
			}
		}
	}
}
