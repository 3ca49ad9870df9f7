/*
 * Checks the Ionic Crucible block entity: an energy cell burns, smelts titanium ore into ingots
 * and lights the block. A cell is kept when nothing can be smelted. The stored items survive a
 * save and load, and breaking the block drops them. Each test uses its own position so crucibles
 * from different tests do not share blocks.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.block.entity.IonicCrucibleBlockEntity;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class IonicCrucibleTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	/**
	 * Places the crucible, takes its block entity and fills slot 0 with the energy item and slot 1
	 * with the input.
	 */
	static IonicCrucibleBlockEntity crucible(BlockPos pos, ItemStack energy, ItemStack input) {
		Launcher.level.m_7731_(pos, ZoeModBlocks.IONIC_CRUCIBLE.get().m_49966_(), 3);
		IonicCrucibleBlockEntity crucible = (IonicCrucibleBlockEntity) Launcher.level.m_7702_(pos);
		crucible.m_6836_(0, energy);
		crucible.m_6836_(1, input);
		return crucible;
	}

	/**
	 * Reads the light emitted by the block state at pos.
	 */
	static int light(BlockPos pos) {
		return Launcher.level.m_8055_(pos).getLightEmission(Launcher.level, pos);
	}

	@Test
	void aBurningEnergyCellSmeltsTheInputAndLightsTheCrucibleUntilItIsSpent() {
		BlockPos pos = new BlockPos(90, 101, 90);
		// Nine ores against one cell, one more than the cell can smelt.
		IonicCrucibleBlockEntity crucible = crucible(pos, new ItemStack(ZoeModItems.ENERGY_CELL.get()), new ItemStack(ZoeModItems.TITANIUM_ORE.get(), 9));
		BlockTestSupport.tick(20);
		// After 20 ticks the cell has left slot 0 while the light is at 15, so the burn started.
		assertTrue(crucible.m_8020_(0).m_41619_());
		assertEquals(15, light(pos));
		BlockTestSupport.tick(200);
		// 220 ticks in, one titanium ingot is in slot 2.
		assertSame(ZoeModItems.TITANIUM_INGOT.get(), crucible.m_8020_(2).m_41720_());
		assertEquals(1, crucible.m_8020_(2).m_41613_());
		// the light drops a step with each third of the cell burnt
		BlockTestSupport.tick(340);
		// 560 ticks in, past one third of 1600, the light reads 12.
		assertEquals(12, light(pos));
		// the cell's 1600 ticks smelt 8 items, then the crucible goes dark
		BlockTestSupport.tick(1260);
		// 1820 ticks in, past the 1600-tick burn: 8 ingots, with 9 - 8 = 1 ore left and no light.
		assertEquals(8, crucible.m_8020_(2).m_41613_());
		assertEquals(1, crucible.m_8020_(1).m_41613_());
		assertEquals(0, light(pos));
	}

	@Test
	void withNothingToSmeltTheCellIsKeptAndTheCrucibleStaysDark() {
		BlockPos pos = new BlockPos(94, 101, 90);
		// The input is an item with nothing to smelt from it.
		IonicCrucibleBlockEntity crucible = crucible(pos, new ItemStack(ZoeModItems.ENERGY_CELL.get()), new ItemStack(Items.f_42425_));
		BlockTestSupport.tick(40);
		// The cell stays in slot 0, nothing is produced and the light stays 0.
		assertEquals(1, crucible.m_8020_(0).m_41613_());
		assertTrue(crucible.m_8020_(2).m_41619_());
		assertEquals(0, light(pos));
	}

	@Test
	void theCrucibleKeepsWhatItHoldsWhenSavedAndLoaded() {
		BlockPos pos = new BlockPos(102, 101, 90);
		// Saves the filled crucible's tag from its block entity at pos.
		CompoundTag saved = crucible(pos, new ItemStack(ZoeModItems.ENERGY_CELL.get()), new ItemStack(ZoeModItems.TITANIUM_ORE.get(), 3)).m_187482_();
		// A new block entity outside the level loads that tag.
		IonicCrucibleBlockEntity loaded = new IonicCrucibleBlockEntity(pos, ZoeModBlocks.IONIC_CRUCIBLE.get().m_49966_());
		loaded.m_142466_(saved);
		assertSame(ZoeModItems.ENERGY_CELL.get(), loaded.m_8020_(0).m_41720_());
		// The cell and the count of 3 ores are both restored.
		assertEquals(3, loaded.m_8020_(1).m_41613_());
	}

	@Test
	void breakingTheCrucibleDropsWhatItHolds() {
		BlockPos pos = new BlockPos(98, 101, 90);
		crucible(pos, new ItemStack(ZoeModItems.ENERGY_CELL.get()), new ItemStack(ZoeModItems.TITANIUM_ORE.get(), 3));
		// Breaks the block as the player, through the player's game-mode handler.
		Launcher.player.f_8941_.m_9280_(pos);
		// the energy cell and the ore (and the crucible itself, should a loot table drop it)
		assertTrue(Launcher.level.m_6443_(ItemEntity.class, new AABB(97, 100, 89, 100, 103, 92), e -> true).size() >= 2);
	}
}
