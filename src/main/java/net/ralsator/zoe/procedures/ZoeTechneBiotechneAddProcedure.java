/*
 * Adds the command's amount argument to the base value of the zoe:humanity attribute on each
 * entity the name selector resolves to, using the label Biotechne in messages. When the checked
 * game rule is on, each player target is told how much was added. The loop keeps the last target's
 * name and a count, and these pick the summary sent to the source. A selector error prints its
 * trace and echoes the message to the source instead.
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

public class ZoeTechneBiotechneAddProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String type = "";
		String text = "";
		double targets = 0;
		type = "Biotechne";
		try {
			// Each target is cast to LivingEntity, and its new base is its current base plus the
			// amount; for example, base 10 with amount 2.5 becomes 12.5.
			for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
				((LivingEntity) target).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity")))
						.m_22100_(((LivingEntity) target).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_()
								+ DoubleArgumentType.getDouble(arguments, "amount"));
				// The amount is formatted with the pattern ##.##, so 2.5 shows as 2.5 and 1.234 as
				// 1.23.
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					{
						Entity _ent = target;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(new java.text.DecimalFormat("##.##").format(DoubleArgumentType.getDouble(arguments, "amount")) + " was added to your "
									+ type + ""), false);
					}
				}
				// text holds only the last name seen, while targets counts every iteration.
				text = target.m_5446_().getString();
				targets = targets + 1;
			}
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			// This error echo is not gated by the game rule, unlike the other messages.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(e.getMessage()), false);
			return;
		}
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
			// Math.round turns the double count into a whole number, so 4.0 prints as "4 players".
			// A single target whose name matches the source gets no summary.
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
