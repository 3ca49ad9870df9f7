/*
 * Drives the software computator block with one player's clicks. The result is read from that
 * player's software slot and from item entities dropped around the block. The block is set once at
 * POS before all tests. The single test runs install, swap, take back and a refused plain item in
 * order, and each step relies on the state the previous one left.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;
import standin.Launcher;

class SoftwareComputatorTest {
	/**
	 * Shared with the drop box in dropped, which spans 68 to 73 in x and z and 100 to 104 in y
	 * around this spot.
	 */
	static final BlockPos POS = new BlockPos(70, 101, 70);

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
		Launcher.level.m_7731_(POS, ZoeModBlocks.SOFTWARE_COMPUTATOR.get().m_49966_(), 3);
	}

	static ItemStack software() {
		return Launcher.player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).software;
	}

	static int dropped() {
		// Counts dropped items in the box; the test compares against a starting count rather than
		// zero.
		return Launcher.level.m_6443_(ItemEntity.class, new AABB(68, 100, 68, 73, 104, 73), e -> true).size();
	}

	@Test
	void softwareIsInstalledSwappedAndTakenBack() {
		// Start from an empty slot so the first click installs instead of swapping.
		Launcher.player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).software = ItemStack.f_41583_;
		int before = dropped();
		ItemStack held = new ItemStack(ZoeModItems.OVERDRIVE_OS.get(), 2);
		BlockTestSupport.click(Launcher.player, POS, held);
		assertSame(ZoeModItems.OVERDRIVE_OS.get(), software().m_41720_());
		// Installing takes one item from the held stack: 2 becomes 1.
		assertEquals(1, held.m_41613_());

		// another software swaps in; the old one drops above the computator
		BlockTestSupport.click(Launcher.player, POS, new ItemStack(ZoeModItems.REDQUEEN.get()));
		assertSame(ZoeModItems.REDQUEEN.get(), software().m_41720_());
		// One more item entity than at the start: the swapped-out overdrive OS.
		assertEquals(before + 1, dropped());

		// a non-software item installs nothing; an empty hand takes the software back
		BlockTestSupport.click(Launcher.player, POS, ItemStack.f_41583_);
		assertTrue(software().m_41619_());
		// The taken-back software drops as an item too, two drops in all.
		assertEquals(before + 2, dropped());
		// With the slot now empty, clicking with this plain item must leave it empty.
		BlockTestSupport.click(Launcher.player, POS, new ItemStack(Items.f_42425_));
		assertTrue(software().m_41619_());
	}
}
