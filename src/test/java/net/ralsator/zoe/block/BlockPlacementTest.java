package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import standin.Launcher;

class BlockPlacementTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void eachBlockItemPlacesItsBlockAndBreakingItLeavesAir() {
		BlockPos floor = new BlockPos(40, 100, 40);
		Launcher.level.m_7731_(floor, ZoeModBlocks.CARBONSTEEL_BLOCK.get().m_49966_(), 3);
		List<ResourceLocation> ids = ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("zoe")).toList();
		assertEquals(35, ids.size());
		for (ResourceLocation id : ids) {
			Block block = ForgeRegistries.BLOCKS.getValue(id);
			ItemStack stack = new ItemStack(block, 2);
			assertTrue(stack.m_41720_() instanceof BlockItem item && item.m_40614_() == block, id + " has its block item");
			BlockTestSupport.click(Launcher.player, floor, stack);
			BlockPos placed = floor.m_7494_();
			assertSame(block, Launcher.level.m_8055_(placed).m_60734_(), id + " placed");
			assertEquals(1, stack.m_41613_(), id + " item used up");
			assertEquals(block instanceof EntityBlock, Launcher.level.m_7702_(placed) != null, id + " block entity");
			assertTrue(Launcher.player.f_8941_.m_9280_(placed), id + " broken");
			assertTrue(Launcher.level.m_8055_(placed).m_60795_(), id + " leaves air");
			assertNull(Launcher.level.m_7702_(placed), id + " block entity gone");
		}
	}
}
