/*
 * Checks registrations through public hooks after boot: furnace burn time through ForgeHooks and
 * the contents of the mod's creative tabs. items turns a tab's display stacks into their items in
 * listing order, so tests can check counts, positions and membership. All the counts and indexes
 * are exact, so adding, removing or reordering a tab entry changes them.
 */
package net.ralsator.zoe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.ForgeRegistry;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModTabs;

class ItemRegistersTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static List<Item> items(CreativeModeTab tab) {
		// Keeps the tab's order, so checks such as get(0) and get(17) test listing positions.
		return tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
	}

	@Test
	void anEnergyCellBurns1600TicksInAFurnace() {
		assertEquals(1600, ForgeHooks.getBurnTime(new ItemStack(ZoeModItems.ENERGY_CELL.get()), RecipeType.f_44108_));
		// The lumoplasma cell gives 0, so the burn time belongs to the energy cell alone and not
		// to every cell item.
		assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(ZoeModItems.LUMOPLASMA_CELL.get()), RecipeType.f_44108_));
	}

	@Test
	void theCreativeTabsListTheirItems() {
		List<Item> materials = items(ZoeModTabs.ZOE_MATERIALS.get());
		assertEquals(34, materials.size());
		assertEquals(ZoeModBlocks.TITANIUM_ORE.get().m_5456_(), materials.get(0));
		assertTrue(materials.contains(ZoeModItems.BIOSTATION.get()));
		List<Item> implants = items(ZoeModTabs.ZOE_IMPLANTS.get());
		assertEquals(23, implants.size());
		assertEquals(ZoeModItems.REINFORCED_TIBIA.get(), implants.get(0));
		List<Item> equipment = items(ZoeModTabs.ZOE_EQUIPMENT.get());
		assertEquals(18, equipment.size());
		assertEquals(ZoeModItems.FLAMELIGHT_HELMET.get(), equipment.get(17));
		// Looks up the built-in tab in the creative tab registry by its key's location. The test
		// expects exactly these three spawn eggs in this order.
		CreativeModeTab eggs = ForgeRegistry.of(net.minecraft.core.registries.Registries.f_279569_).getValue(CreativeModeTabs.f_256731_.m_135782_());
		assertEquals(List.of(ZoeModItems.CYBORG_SPAWN_EGG.get(), ZoeModItems.FYBER_SPAWN_EGG.get(), ZoeModItems.CYCRAWLER_SPAWN_EGG.get()), items(eggs));
	}
}
