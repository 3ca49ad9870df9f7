/*
 * Runs enhancer items on fresh server players, so counters kept in persistent data never carry
 * over between tests. use puts a stack in the main hand, starts the item's use and ticks the
 * player for the item's use duration, the same path as a held right click. Each enhancer keeps its
 * state as duration and amplifier doubles in the player's persistent data, which the tests read,
 * overwrite and watch tick down. Each test discards its player at the end.
 */
package net.ralsator.zoe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class EnhancerTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static ServerPlayer newPlayer(String name) {
		ServerPlayer player = new ServerPlayer(Launcher.server, Launcher.level, name);
		// Each player is added to the shared level, and the test that made it removes it.
		Launcher.level.m_7967_(player);
		return player;
	}

	/** Uses the held enhancer to the end, as the game does on a held right click. */
	static void use(ServerPlayer player, Item enhancer, int count) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(enhancer, count));
		enhancer.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
		// The bound is read on every pass from the stack held at that moment, so it is the use
		// duration of whatever the hand holds by then.
		for (int i = 0; i < enhancer.m_8105_(player.m_21205_()); i++)
			player.m_8119_();
	}

	static boolean holds(ServerPlayer player, Item item) {
		return player.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41720_() == item);
	}

	@Test
	void finishedInjectionStartsItsEnhancerAndGivesASyringe() {
		ServerPlayer player = newPlayer("injected");
		use(player, ZoeModItems.AFTERBURN_INJECTION.get(), 1);
		CompoundTag data = player.getPersistentData();
		// A finished afterburn injection stores a duration of 600 and an amplifier of 2.
		assertEquals(600, data.m_128459_("zoe_afterburn_duration"));
		assertEquals(2, data.m_128459_("zoe_afterburn_amplifier"));
		assertFalse(holds(player, ZoeModItems.AFTERBURN_INJECTION.get()));
		assertTrue(holds(player, ZoeModItems.SYRINGE.get()));
		// the enhancer ticks: absorption while the duration lasts, weakness when it runs out
		player.m_8119_();
		assertEquals(2, player.m_21124_(MobEffects.f_19617_).m_19564_());
		assertEquals(599, data.m_128459_("zoe_afterburn_duration"));
		// Setting the duration to 1 skips to the end. The next tick is the last one without
		// weakness, and the tick after that applies weakness at amplifier 2 and resets the stored
		// amplifier to 0.
		data.m_128347_("zoe_afterburn_duration", 1);
		player.m_8119_();
		assertFalse(player.m_21023_(MobEffects.f_19613_));
		player.m_8119_();
		assertEquals(2, player.m_21124_(MobEffects.f_19613_).m_19564_());
		assertEquals(0, data.m_128459_("zoe_afterburn_amplifier"));
		player.m_146870_();
	}

	@Test
	void anInjectionFromAHeldStackUsesUpOnlyItself() {
		ServerPlayer player = newPlayer("stacked");
		use(player, ZoeModItems.AFTERBURN_INJECTION.get(), 3);
		// Of a held stack of 3, only one injection is used, leaving 2 in the hand.
		assertEquals(2, player.m_21205_().m_41613_());
		player.m_146870_();
	}

	@Test
	void powderIsEatenAndStacksItsDuration() {
		ServerPlayer player = newPlayer("powdered");
		use(player, ZoeModItems.IRIDESSA_FOLIS.get(), 2);
		// One powder of the two is eaten, leaving 1 in the hand, and the stored amplifier is 4.
		assertEquals(1, player.m_21205_().m_41613_());
		assertEquals(4, player.getPersistentData().m_128459_("zoe_iridessa_folis_amplifier"));
		use(player, ZoeModItems.IRIDESSA_FOLIS.get(), 1);
		// the first dose ticked down during the second use
		assertEquals(600 - 32, player.getPersistentData().m_128459_("zoe_iridessa_folis_duration"));
		assertTrue(player.m_21023_(MobEffects.f_19598_));
		player.m_146870_();
	}
}
