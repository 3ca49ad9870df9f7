// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Reads the EntitySelector that parsing put in the context under the argument's name. */
public class EntityArgument {
	private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.toomany"));
	private static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.entity"));
	private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.notfound.player"));

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<? extends Entity> found = find(context, name);
		if (found.size() > 1)
			throw TOO_MANY.create();
		if (found.isEmpty())
			throw NO_ENTITY.create();
		return found.get(0);
	}

	public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<? extends Entity> found = find(context, name);
		if (found.isEmpty())
			throw NO_ENTITY.create();
		return found;
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> players = find(context, name).stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
		if (players.isEmpty())
			throw NO_PLAYER.create();
		return players;
	}

	private static List<? extends Entity> find(CommandContext<CommandSourceStack> context, String name) {
		return context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
	}
}
