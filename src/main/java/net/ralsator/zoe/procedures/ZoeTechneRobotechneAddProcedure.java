/*
 * Adds the command's amount to the robotechne field of each selected entity's player-variables
 * capability, then syncs that capability. When the checked game rule is on, player targets are
 * told how much was added. The loop keeps the last target's name and a count, which choose the
 * summary sent to the source afterwards. On a selector error the trace is printed and the method
 * returns without a chat message.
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

public class ZoeTechneRobotechneAddProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String type = "";
		String text = "";
		double targets = 0;
		type = "Robotechne";
		try {
			for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
				{
					// The current value is read with a new PlayerVariables as fallback; for
					// example, a stored 1.5 plus amount 2 gives 3.5. The write below happens only
					// when the capability is present.
					double _setval = (((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne)
							+ DoubleArgumentType.getDouble(arguments, "amount"));
					// _setval is computed first because the lambda can only capture effectively
					// final locals.
					target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((ZoeModVariables.PlayerVariables) capability).robotechne = _setval;
						((ZoeModVariables.PlayerVariables) capability).syncPlayerVariables(target);
					});
				}
				// Feedback reaches player targets on the server side only, and only when the
				// checked game rule is on.
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					{
						Entity _ent = target;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " was added to your "
									+ type + ""), false);
					}
				}
				// text keeps only the last name; targets counts every loop pass.
				text = target.m_5446_().getString();
				targets = targets + 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return;
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// Example: four targets with amount 1 give "Added 1 Robotechne to 4 players". A single
			// target with the source's own name gets no summary.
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
						_player.m_5661_(Component.m_237113_("Added " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " " + type + " to " + text), false);
				}
			}
		}
	}
}
