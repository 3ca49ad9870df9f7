/*
 * Checks that right-clicking a Reassembler with an empty hand succeeds and opens a
 * ReassemblerDisplayMenu for the player. The menu's x must match the clicked block's x.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.world.inventory.ReassemblerDisplayMenu;
import standin.Launcher;

class CyberstationTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void rightClickingTheReassemblerOpensItsDisplay() {
		BlockPos pos = new BlockPos(62, 101, 60);
		// Flag 3 sets the block directly, without a placer.
		Launcher.level.m_7731_(pos, ZoeModBlocks.REASSEMBLER.get().m_49966_(), 3);
		assertEquals(InteractionResult.SUCCESS, BlockTestSupport.click(Launcher.player, pos, ItemStack.f_41583_));
		// x stays 0 when the menu gets no extra data, so x == 62 shows the clicked position
		// reached the menu.
		assertTrue(Launcher.player.f_36096_ instanceof ReassemblerDisplayMenu menu && menu.x == 62);
		// Closes the menu so later tests do not start with it open.
		Launcher.player.m_6915_();
	}
}
