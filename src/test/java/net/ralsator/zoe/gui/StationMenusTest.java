/*
 * Drives the cybercraft and crucible station menus through one shared server player taken from
 * Launcher after TestGame.boot. Each test places a station at a fixed spot beside the player with
 * use, then works the open menu through click, which puts a stack on the cursor, left-clicks a
 * slot and returns what the cursor holds, and reads slots back with slot. preview chains these for
 * the cybercraft stations, so one test can compare two stations on the same recipe. After each
 * test, close resets the shared player and the station position, so no test relies on state left
 * by another.
 */
package net.ralsator.zoe.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;
import net.ralsator.zoe.world.inventory.CybercraftInterfaceMenu;
import net.ralsator.zoe.world.inventory.IonicCrucibleInterfaceMenu;
import standin.Launcher;

class StationMenusTest {
	/**
	 * Set once in boot and shared by every test, which is why close must undo each test's changes.
	 */
	static ServerPlayer player;

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
		player = Launcher.player;
	}

	/**
	 * Resets what the tests change: cybertechne back to 0, the humanity attribute's base back to
	 * 1, the station position overwritten with a fixed block state, and the player's main
	 * inventory list emptied.
	 */
	@AfterEach
	void close() {
		player.m_6915_();
		vars().cybertechne = 0;
		player.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22100_(1);
		Launcher.level.m_7731_(new BlockPos(1, 64, 0), Blocks.f_50016_.m_49966_(), 3);
		player.m_150109_().f_35974_.clear();
	}

	/** Places the block next to the player and right-clicks it. */
	static BlockPos use(Block block) {
		// The same fixed position that close overwrites; if it moves here, it must move there as
		// well.
		BlockPos pos = new BlockPos(1, 64, 0);
		Launcher.level.m_7731_(pos, block.m_49966_(), 3);
		block.m_6227_(block.m_49966_(), Launcher.level, pos, player, InteractionHand.MAIN_HAND, null);
		return pos;
	}

	/** A left click on a slot of the open menu with the stack on the cursor; what is left on the cursor. */
	static ItemStack click(int slot, ItemStack carried) {
		player.f_36096_.m_142503_(carried);
		player.f_36096_.m_150399_(slot, 0, ClickType.PICKUP, player);
		return player.f_36096_.m_142621_();
	}

	static ItemStack slot(int i) {
		// Slots 0 to 2 take the ingredients, slot 3 takes the saw, and slot 4 shows the result the
		// station offers.
		return player.f_36096_.f_38839_.get(i).m_7993_();
	}

	/** Opens the station, lays in the tibia's ingredients and lets a tick preview the result. */
	static ItemStack preview(Block station) {
		use(station);
		assertInstanceOf(CybercraftInterfaceMenu.class, player.f_36096_);
		// Only the first three inputs go in, at 2 each, so the first check can see an empty result
		// slot. The handsaw at index 3 is then placed alone in slot 3.
		Item[] inputs = { ZoeModItems.TITANIUM_INGOT.get(), ZoeModItems.TITANIUM_ROD.get(), ZoeModItems.BASIC_BOARD.get(), ZoeModItems.HANDSAW.get() };
		for (int i = 0; i < 3; i++)
			click(i, new ItemStack(inputs[i], 2));
		// The result slot is read only after a player tick, which is when the test expects it to
		// reflect the inputs.
		player.m_8119_();
		// no saw: the station offers nothing
		assertTrue(slot(4).m_41619_());
		click(3, new ItemStack(inputs[3]));
		player.m_8119_();
		return slot(4);
	}

	static ZoeModVariables.PlayerVariables vars() {
		// orElse(null) means a player without the capability gives null here, and the callers'
		// field writes would then throw.
		return player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void cybercraftingPreviewsAndCraftsAnImplant() {
		// Set to 1000 first, so the check after the craft can see cybertechne rise above that.
		vars().cybertechne = 1000;
		// The makeshift station is used only for its zQuality, the baseline that the niltech
		// result must exceed.
		double makeshift = preview(ZoeModBlocks.MAKESHIFT_CYBERSTATION.get()).m_41784_().m_128459_("zQuality");
		player.m_6915_();
		ItemStack result = preview(ZoeModBlocks.NILTECH_CYBERSTATION.get());
		assertSame(ZoeModItems.REINFORCED_TIBIA.get(), result.m_41720_());
		// The result carries the saw's tier as zSawTier, and the test expects 0.5 for the handsaw.
		assertEquals(0.5, result.m_41784_().m_128459_("zSawTier"));
		assertTrue(result.m_41784_().m_128459_("zQuality") > makeshift);
		double humanity = player.m_21133_(ZoeModAttributes.HUMANITY.get());
		// Clicking slot 4 with an empty cursor takes the result. That performs the craft: each
		// 2-count ingredient drops to 1, and the saw takes 1 damage instead of being used up.
		ItemStack taken = click(4, ItemStack.f_41583_);
		assertSame(ZoeModItems.REINFORCED_TIBIA.get(), taken.m_41720_());
		// Taking the result must also mark the zoe:cybertechne advancement as done for the player.
		assertTrue(player.m_8960_().m_135996_(Launcher.server.m_129889_().m_136041_(new ResourceLocation("zoe:cybertechne"))).m_8193_());
		for (int i = 0; i < 3; i++)
			assertEquals(1, slot(i).m_41613_());
		assertEquals(1, slot(3).m_41773_());
		assertTrue(vars().cybertechne > 1000);
		// the gains grow with the result's quality, read before it left slot 4
		assertTrue(player.m_21133_(ZoeModAttributes.HUMANITY.get()) > humanity + 0.5);
	}

	@Test
	void crucibleSlotsTakeOnlyWhatBelongs() {
		// Slot 0 hands the ore back and slot 1 hands the cell back unchanged, so each refuses the
		// other's item. With the two swapped, each slot takes its stack and leaves the cursor
		// empty, while slot 2 still leaves a cell on the cursor.
		BlockPos pos = use(ZoeModBlocks.IONIC_CRUCIBLE.get());
		assertInstanceOf(IonicCrucibleInterfaceMenu.class, player.f_36096_);
		ItemStack cell = new ItemStack(ZoeModItems.ENERGY_CELL.get());
		ItemStack ore = new ItemStack(ZoeModItems.TITANIUM_ORE.get());
		assertSame(ore, click(0, ore));
		assertSame(cell, click(1, cell));
		assertTrue(click(0, cell).m_41619_());
		assertTrue(click(1, ore).m_41619_());
		assertSame(ZoeModItems.ENERGY_CELL.get(), click(2, new ItemStack(ZoeModItems.ENERGY_CELL.get())).m_41720_());
		// The menu's slots write through to the block entity at pos: its slot 0 ends up with the
		// cell and its slot 1 with the ore.
		BaseContainerBlockEntity crucible = (BaseContainerBlockEntity) Launcher.level.m_7702_(pos);
		assertSame(ZoeModItems.ENERGY_CELL.get(), crucible.m_8020_(0).m_41720_());
		assertSame(ZoeModItems.TITANIUM_ORE.get(), crucible.m_8020_(1).m_41720_());
	}
}
