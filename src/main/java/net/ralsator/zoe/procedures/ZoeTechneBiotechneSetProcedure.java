/*
 * Replaces the base value of the zoe:humanity attribute on each selected entity with the command's
 * amount, and labels it Humanity in every message. When the checked game rule is on, player
 * targets are told the new value. The loop records the last target's name and a count for the
 * summary sent to the source afterwards. A selector error prints its trace, sends the error text
 * to the source, and returns before any summary.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ZoeTechneBiotechneSetProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String type = "";
		String text = "";
		double targets = 0;
		type = "Humanity";
		try {
			// Each target is cast to LivingEntity and its base value is overwritten, so an amount
			// of 5 leaves 5 whatever the earlier base was.
			for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
				((LivingEntity) target).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity")))
						.m_22100_(DoubleArgumentType.getDouble(arguments, "amount"));
				// Targets are told the value only when the checked game rule is on and they are
				// players on the server side.
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					{
						Entity _ent = target;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Your " + type + " was set to " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount"))),
									false);
					}
				}
				// The last name and the count decide which summary line, if any, the source
				// receives.
				text = target.m_5446_().getString();
				targets = targets + 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			// This error echo ignores the game rule, unlike the loop's messages.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(e.getMessage()), false);
			return;
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// Example: two targets with amount 7.5 give "Set Humanity to 7.5 for 2 players". One
			// target named differently from the source gives "Set <name>'s Humanity to 7.5".
			if (targets > 1) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_("Set " + type + " to " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " for " + Math.round(targets) + " players"),
								false);
				}
			} else if (!text.equals(entity.m_5446_().getString())) {
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(
								Component.m_237113_("Set " + text + "'s " + type + " to " + new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount"))),
								false);
				}
			}
		}
	}
}
