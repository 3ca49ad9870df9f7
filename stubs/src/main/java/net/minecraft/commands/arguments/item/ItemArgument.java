// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** An item id (namespace:path, namespace minecraft when left out) of a registered item. */
public class ItemArgument implements ArgumentType<ItemInput> {
	private static final SimpleCommandExceptionType INVALID_ID = new SimpleCommandExceptionType(Component.m_237113_("Invalid ID"));
	private static final DynamicCommandExceptionType UNKNOWN_ITEM = new DynamicCommandExceptionType(id -> Component.m_237113_("Unknown item '" + id + "'"));

	public static ItemArgument m_235279_(CommandBuildContext context) {
		return new ItemArgument();
	}

	public static <S> ItemInput m_120963_(CommandContext<S> context, String name) {
		return context.getArgument(name, ItemInput.class);
	}

	@Override
	public ItemInput parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		// Only the id is read here; Minecraft also accepts an NBT compound in braces after it,
		// which this stub leaves unread.
		while (reader.canRead() && "0123456789abcdefghijklmnopqrstuvwxyz_:/.-".indexOf(reader.peek()) >= 0)
			reader.skip();
		ResourceLocation id;
		try {
			id = new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
		} catch (IllegalArgumentException e) {
			reader.setCursor(start);
			throw INVALID_ID.createWithContext(reader);
		}
		if (!ForgeRegistries.ITEMS.containsKey(id)) {
			reader.setCursor(start);
			throw UNKNOWN_ITEM.createWithContext(reader, id);
		}
		return new ItemInput(ForgeRegistries.ITEMS.getValue(id));
	}
}
