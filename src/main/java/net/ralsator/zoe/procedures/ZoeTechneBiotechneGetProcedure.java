/*
 * Tells the command source, when it is a player on the server side, the name of the single entity
 * chosen by the name argument and the base value of its zoe:humanity attribute, labelled
 * Biotechne. The entity is first resolved once only to abort silently on a selector error. It is
 * then resolved twice more inside inline anonymous objects while the message string is built.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class ZoeTechneBiotechneGetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		try {
			// The result is discarded; this call only checks that the selector resolves, and a
			// failure returns with no message or trace.
			EntityArgument.m_91452_(arguments, "name");
		} catch (CommandSyntaxException e) {
			return;
		}
		{
			Entity _ent = entity;
			// The base value goes through ##.##, so a base of 20.0 prints as "20 Biotechne".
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
						+ new java.text.DecimalFormat("##.##").format(((LivingEntity) new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "name");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity()).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_())
						+ " Biotechne"), false);
		}
	}
}
