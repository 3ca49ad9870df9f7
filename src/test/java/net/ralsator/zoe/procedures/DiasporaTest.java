/*
 * Checks that the Diaspora helmet in the head slot adds exactly 5 sabotage, measured against the
 * shared player's value before equipping. The server is ticked once with m_5705_ after each
 * change: once to apply the helmet's effect before the check, and once after the slot is emptied,
 * so the player is left as the test found it.
 */
package net.ralsator.zoe.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class DiasporaTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void theHelmetGivesItsSabotageInTheHeadSlot() {
		double before = Launcher.player.m_21133_(ZoeModAttributes.SABOTAGE.get());
		Launcher.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZoeModItems.DIASPORA_HELMET.get()));
		Launcher.server.m_5705_(() -> true);
		assertEquals(before + 5, Launcher.player.m_21133_(ZoeModAttributes.SABOTAGE.get()));
		Launcher.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		Launcher.server.m_5705_(() -> true);
	}
}
