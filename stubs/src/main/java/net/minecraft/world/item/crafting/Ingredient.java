// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Accepts a stack whose item is one of the listed items or in one of the listed tags; the empty one accepts only an empty stack. */
public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
	private final List<Item> items;
	private final List<TagKey<Item>> tags;

	private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
		this.items = items;
		this.tags = tags;
	}

	/** {"item": id}, {"tag": id} or an array of them. */
	public static Ingredient m_43917_(JsonElement json) {
		List<Item> items = new ArrayList<>();
		List<TagKey<Item>> tags = new ArrayList<>();
		List<JsonElement> entries = new ArrayList<>();
		if (json.isJsonArray())
			json.getAsJsonArray().forEach(entries::add);
		else
			entries.add(json);
		for (JsonElement e : entries) {
			JsonObject object = e.getAsJsonObject();
			if (object.has("item") && object.has("tag"))
				throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
			if (object.has("tag"))
				tags.add(ItemTags.create(new ResourceLocation(object.get("tag").getAsString())));
			else if (object.has("item"))
				items.add(ShapedRecipe.item(object.get("item").getAsString()));
			else
				throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
		}
		if (items.isEmpty() && tags.isEmpty())
			throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
		return new Ingredient(items, tags);
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		if (items.isEmpty() && tags.isEmpty())
			return stack.m_41619_();
		return !stack.m_41619_() && (items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_));
	}

	/** The stacks this ingredient accepts: its items, then its tags' members. */
	public ItemStack[] m_43908_() {
		List<ItemStack> stacks = new ArrayList<>();
		for (Item item : items)
			stacks.add(new ItemStack(item));
		for (TagKey<Item> tag : tags)
			for (ResourceLocation id : tag.members())
				stacks.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id)));
		return stacks.toArray(ItemStack[]::new);
	}

	/** Written as its accepted stacks, as vanilla does. */
	public void m_43923_(FriendlyByteBuf buf) {
		ItemStack[] stacks = m_43908_();
		buf.writeInt(stacks.length);
		for (ItemStack stack : stacks)
			buf.m_130079_(stack.m_41739_(new CompoundTag()));
	}

	public static Ingredient m_43940_(FriendlyByteBuf buf) {
		int size = buf.readInt();
		List<Item> items = new ArrayList<>();
		for (int i = 0; i < size; i++)
			items.add(ItemStack.m_41712_(buf.m_130260_()).m_41720_());
		return new Ingredient(items, List.of());
	}
}
