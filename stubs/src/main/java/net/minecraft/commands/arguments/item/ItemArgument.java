// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.context.CommandContext;

/** Reads the ItemInput that parsing put in the context under the argument's name. */
public class ItemArgument {
	public static <S> ItemInput m_120963_(CommandContext<S> context, String name) {
		return context.getArgument(name, ItemInput.class);
	}
}
