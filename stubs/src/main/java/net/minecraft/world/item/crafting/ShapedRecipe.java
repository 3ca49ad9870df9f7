// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
	/** itemStackFromJson: {"item": id, "count": n (default 1)}. */
	public static ItemStack m_151274_(JsonObject json) {
		Item item = item(json.get("item") == null ? null : json.get("item").getAsString());
		if (json.has("data"))
			throw new JsonSyntaxException("Disallowed data tag found");
		int count = json.has("count") ? json.get("count").getAsInt() : 1;
		if (count < 1)
			throw new JsonSyntaxException("Invalid output count: " + count);
		return new ItemStack(item, count);
	}

	/** The registered item of an id, or JsonSyntaxException as vanilla's itemFromJson. */
	static Item item(String id) {
		if (id == null)
			throw new JsonSyntaxException("Missing item, expected to find a string");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null || "minecraft:air".equals(id))
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		return item;
	}
}
