/*
 * Reports a target's robotechne value to the player who runs the command. The "name" argument is
 * first resolved only as a check, so that a bad selector sends the exception text to the sender
 * and ends the call. After that, the argument is resolved twice more inside anonymous helpers,
 * once for the name and once to read the capability. If the capability is absent, a fresh
 * PlayerVariables supplies the value.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeTechneRobotechneGetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			// The result is thrown away here, so later lookups can count on the argument
			// resolving.
			EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			if (entity instanceof Player _plr && !_plr.m_9236_().m_5776_())
				_plr.m_5661_(Component.m_237113_(e.getMessage()), false);
			return;
		}
		// DecimalFormat "##.##" keeps at most two decimals and drops trailing zeros, so 3.14159
		// prints as 3.14 and 5.0 prints as 5.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_(new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "name");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity().m_5446_().getString() + " has " + new DecimalFormat("##.##")

					.format((new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "name");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) + " Robotechne"),
					false);
	}
}
