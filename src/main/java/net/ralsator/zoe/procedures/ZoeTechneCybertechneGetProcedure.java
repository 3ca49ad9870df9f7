/*
 * Tells the command source, when it is a player on the server side, the name of the entity chosen
 * by the name argument and the cybertechne value in its player-variables capability. The selector
 * is resolved once up front so that a failure prints a trace and returns. It is then resolved
 * twice more inside inline anonymous objects while the message is built. If the capability is
 * absent, a new PlayerVariables supplies the value shown.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeTechneCybertechneGetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			// The result is discarded; this call only checks the selector before the message is
			// built.
			EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return;
		}
		{
			Entity _ent = entity;
			// The value goes through ##.##, so 3.456 prints as "3.46 Cybertechne".
			if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(new Object() {
					// Each helper resolves the selector again; on failure it prints the trace and
					// returns null.
					public Entity getEntity() {
						try {
							return EntityArgument.m_91452_(arguments, "name");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity().m_5446_().getString() + " has "
						+ new java.text.DecimalFormat("##.##").format((new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "name");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity()
								.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).cybertechne)
						+ " Cybertechne"), false);
		}
	}
}
