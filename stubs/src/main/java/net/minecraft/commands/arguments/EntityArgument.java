// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * A player name, a UUID or a selector without options (@s, @p, @a, @e, @r), parsed into an EntitySelector that finds its entities
 * on the source's server when the command reads it.
 */
public class EntityArgument implements ArgumentType<EntitySelector> {
	private static final SimpleCommandExceptionType NOT_SINGLE_ENTITY = new SimpleCommandExceptionType(Component.m_237113_("Only one entity is allowed, but the provided selector allows more than one"));
	private static final SimpleCommandExceptionType NOT_SINGLE_PLAYER = new SimpleCommandExceptionType(Component.m_237113_("Only one player is allowed, but the provided selector allows more than one"));
	private static final SimpleCommandExceptionType ONLY_PLAYERS = new SimpleCommandExceptionType(Component.m_237113_("Only players may be affected by this command, but the provided selector includes entities"));
	private static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(Component.m_237113_("No entity was found"));
	private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(Component.m_237113_("No player was found"));
	private static final SimpleCommandExceptionType MISSING_SELECTOR = new SimpleCommandExceptionType(Component.m_237113_("Missing selector type"));
	private static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(type -> Component.m_237113_("Unknown selector type '" + type + "'"));
	private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(Component.m_237113_("Invalid name or UUID"));
	private final boolean single;
	private final boolean playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91449_() {
		return new EntityArgument(true, false);
	}

	public static EntityArgument m_91460_() {
		return new EntityArgument(false, false);
	}

	public static EntityArgument m_91466_() {
		return new EntityArgument(true, true);
	}

	public static EntityArgument m_91470_() {
		return new EntityArgument(false, true);
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<? extends Entity> found = find(context, name);
		if (found.isEmpty())
			throw NO_ENTITY.create();
		if (found.size() > 1)
			throw NOT_SINGLE_ENTITY.create();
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
		// There is no permission check here: Minecraft refuses @ selectors to sources below
		// permission level 2.
		return context.getArgument(name, EntitySelector.class).m_121160_(context.getSource());
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		boolean many = false;
		boolean entities = false;
		boolean self = false;
		Function<CommandSourceStack, List<? extends Entity>> finder;
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			if (!reader.canRead())
				throw MISSING_SELECTOR.createWithContext(reader);
			char type = reader.read();
			switch (type) {
			case 's' -> {
				entities = true;
				self = true;
				finder = source -> source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
			}
			case 'p' -> finder = source -> players(source).stream().min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).stream().toList();
			case 'r' -> finder = source -> {
				List<ServerPlayer> players = players(source);
				return players.isEmpty() ? List.of() : List.of(players.get(source.m_81372_().f_46441_.m_188503_(players.size())));
			};
			case 'a' -> {
				many = true;
				finder = EntityArgument::players;
			}
			case 'e' -> {
				many = true;
				entities = true;
				finder = source -> all(source).stream().filter(Entity::m_6084_).toList();
			}
			default -> {
				reader.setCursor(start);
				throw UNKNOWN_SELECTOR.createWithContext(reader, "@" + type);
			}
			}
		} else {
			String name = reader.readString();
			UUID uuid = null;
			try {
				uuid = UUID.fromString(name);
			} catch (IllegalArgumentException e) {
				if (name.isEmpty() || name.length() > 16) {
					reader.setCursor(start);
					throw INVALID_NAME.createWithContext(reader);
				}
			}
			if (uuid != null) {
				entities = true;
				String id = uuid.toString();
				finder = source -> all(source).stream().filter(e -> e.m_20149_().equals(id)).limit(1).toList();
			} else
				finder = source -> players(source).stream().filter(p -> p.m_7755_().getString().equalsIgnoreCase(name)).limit(1).toList();
		}
		if (many && single) {
			reader.setCursor(0);
			throw (playersOnly ? NOT_SINGLE_PLAYER : NOT_SINGLE_ENTITY).createWithContext(reader);
		}
		if (entities && playersOnly && !self) {
			reader.setCursor(0);
			throw ONLY_PLAYERS.createWithContext(reader);
		}
		return new EntitySelector(finder);
	}

	private static List<ServerPlayer> players(CommandSourceStack source) {
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerLevel level : source.m_81377_().m_129785_())
			players.addAll(level.m_6907_());
		return players;
	}

	/** Every entity on the source's server. */
	private static List<Entity> all(CommandSourceStack source) {
		List<Entity> entities = new ArrayList<>();
		for (ServerLevel level : source.m_81377_().m_129785_())
			level.m_8583_().forEach(entities::add);
		return entities;
	}
}
