// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments.selector;

import java.util.List;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

/** A parsed entity argument (a name, @s, @p, @a...): finds its entities for a command's source. */
public class EntitySelector {
	private final Function<CommandSourceStack, List<? extends Entity>> finder;

	public EntitySelector(Function<CommandSourceStack, List<? extends Entity>> finder) {
		this.finder = finder;
	}

	public List<? extends Entity> m_121160_(CommandSourceStack source) {
		return finder.apply(source);
	}
}
