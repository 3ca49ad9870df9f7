/*
 * Empties the software slot of each entity chosen by the "name" selector. It does this by setting
 * the capability's software field to ItemStack.f_41583_ and syncing. Each target gets a notice,
 * and the sender gets a summary, both only while GameRules.f_46144_ is on. Unlike the implant
 * commands, this procedure makes no m_20310_ level check of its own.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeSoftwareClearCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String actionFeedback = "";
		double targets = 0;
		// A CommandSyntaxException from the selector is printed, and the method returns before any
		// target is changed or any summary is sent.
		try {
			for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
				{
					final ItemStack _setstack = ItemStack.f_41583_;
					// Entities without the capability are skipped silently but still counted
					// below.
					target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.software = _setstack;
						capability.syncPlayerVariables(target);
					});
				}
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					if (target instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Your Software was cleared"), false);
				}
				actionFeedback = target.m_5446_().getString();
				targets += 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return;
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// With two or more targets the sender sees a count, e.g. "Cleared the Software of 2
			// players".
			if (targets > 1) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Cleared the Software of " + Math.round(targets) + " players"), false);
			} else {
				// A single target whose display name matches the sender's gets no summary, because
				// that target already saw "Your Software was cleared".
				if (!actionFeedback.equals(entity.m_5446_().getString())) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Cleared " + actionFeedback + "'s Software"), false);
				}
			}
		}
	}
}
