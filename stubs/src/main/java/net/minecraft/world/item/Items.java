// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42425_ = register("stone_sword", new Item(new Item.Properties()));
	public static final Item f_42426_ = register("stone_shovel", tool("shovel"));
	public static final Item f_42427_ = register("stone_pickaxe", tool("pickaxe"));
	public static final Item f_42428_ = register("stone_axe", tool("axe"));
	public static final Item f_42429_ = register("stone_hoe", tool("hoe"));

	private static Item tool(String kind) {
		return new DiggerItem(TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("mineable/" + kind)), new Item.Properties());
	}

	private static Item register(String id, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
		return item;
	}
}
