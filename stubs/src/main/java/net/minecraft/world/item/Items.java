// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	/**
	 * A plain item here, with no attack modifiers, where Minecraft's stone sword is a SwordItem.
	 */
	public static final Item f_42425_ = register("stone_sword", new Item(new Item.Properties()));
	public static final Item f_42426_ = register("stone_shovel", tool("shovel"));
	public static final Item f_42427_ = register("stone_pickaxe", tool("pickaxe"));
	public static final Item f_42428_ = register("stone_axe", tool("axe"));
	public static final Item f_42429_ = register("stone_hoe", tool("hoe"));
	public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42539_ = register("yellow_dye", new DyeItem(DyeColor.YELLOW, new Item.Properties()));
	public static final Item f_42493_ = register("purple_dye", new DyeItem(DyeColor.PURPLE, new Item.Properties()));
	public static final Item f_42497_ = register("red_dye", new DyeItem(DyeColor.RED, new Item.Properties()));
	public static final Item f_42496_ = register("green_dye", new DyeItem(DyeColor.GREEN, new Item.Properties()));
	public static final Item f_42538_ = register("blue_dye", new DyeItem(DyeColor.BLUE, new Item.Properties()));

	/**
	 * Unlike Minecraft's stone tools, these have no durability here and stack to 64.
	 */
	private static Item tool(String kind) {
		return new DiggerItem(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("mineable/" + kind)), new Item.Properties());
	}

	private static Item register(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
		return item;
	}
}
