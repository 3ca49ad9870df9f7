// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	public Item(Item.Properties properties) {
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public ItemStack m_7968_() {
		return new ItemStack(this);
	}

	/** No item of the mod sets another stack size, so all stack to the default 64. */
	public int m_41459_() {
		return 64;
	}

	public int m_8105_(ItemStack stack) {
		return 0;
	}

	/** A plain item is the right tool for no block. */
	public boolean m_8096_(BlockState state) {
		return false;
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
	}

	public static class Properties {}
}
