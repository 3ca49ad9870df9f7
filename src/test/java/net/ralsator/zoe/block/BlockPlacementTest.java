/*
 * Checks that each block registered under "zoe" turns into an ItemStack whose item is a BlockItem
 * for that same block. It also pins the number of such blocks.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.TestGame;

class BlockPlacementTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void everyBlockHasItsBlockItem() {
		// Only ids in the "zoe" namespace count, so the expected 35 must change whenever a block
		// is added or removed.
		List<ResourceLocation> ids = ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("zoe")).toList();
		assertEquals(35, ids.size());
		for (ResourceLocation id : ids) {
			Block block = ForgeRegistries.BLOCKS.getValue(id);
			// The pattern match binds item only when the stack's item is a BlockItem, and its
			// block must be this exact block.
			assertTrue(new ItemStack(block).m_41720_() instanceof BlockItem item && item.m_40614_() == block, id + " has its block item");
		}
	}
}
