/*
 * Covers the envoy's roles, each held in a boolean synced data flag. A freshly summoned envoy is
 * an ambassador that calls in minions. A rebel can be ridden, and a sneaking click upgrades it to
 * deputy with a cog and to mediator with a guardian mound, after which it throws plasmanades. The
 * rebel helper clears the ambassador flag and sets the rebel flag directly, so tests start from a
 * rebel without going through play. Each test empties the player's main hand before Arena.clear,
 * since that clear leaves held items alone.
 */
package net.ralsator.zoe.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class EnvoyTest {
	@BeforeAll
	static void boot() throws Exception {
		Arena.boot();
	}

	@AfterEach
	void clear() {
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		Arena.clear();
	}

	private static EnvoyEntity rebel() {
		EnvoyEntity envoy = Arena.summon(ZoeModEntities.ENVOY, 3);
		envoy.m_20088_().m_135381_(EnvoyEntity.DATA_ambassador, false);
		envoy.m_20088_().m_135381_(EnvoyEntity.DATA_rebel, true);
		return envoy;
	}

	@Test
	void anAmbassadorCallsInMinionsThatAreNotAmbassadors() {
		EnvoyEntity ambassador = Arena.summon(ZoeModEntities.ENVOY, 3);
		assertTrue(ambassador.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador));
		Arena.tick(1);
		// Every envoy within 400 blocks except the ambassador counts as a minion, and each must
		// lack the ambassador flag; one tick must bring in between 3 and 6 of them.
		long minions = Arena.around(EnvoyEntity.class, 400).stream().filter(e -> e != ambassador).peek(e -> assertFalse(e.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador))).count();
		assertTrue(minions >= 3 && minions <= 6, "minions " + minions);
	}

	@Test
	void aSneakClickWithACogOrAMoundUpgradesARebel() {
		EnvoyEntity envoy = rebel();
		Launcher.player.m_20260_(true);
		// A stack of 2 cogs lets the test see that exactly one is used: 2 before the click, 1
		// after.
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZoeModItems.CARBONSTEEL_COG.get(), 2));
		Launcher.player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		assertTrue(envoy.m_20088_().m_135370_(EnvoyEntity.DATA_deputy));
		assertFalse(envoy.m_20088_().m_135370_(EnvoyEntity.DATA_mediator));
		assertEquals(1, Launcher.player.m_21205_().m_41613_());
		// The single guardian mound is used up entirely, and since the player is still sneaking,
		// the click upgrades the envoy rather than mounting it.
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZoeModItems.GUARDIAN_MOUND.get()));
		Launcher.player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		assertTrue(envoy.m_20088_().m_135370_(EnvoyEntity.DATA_mediator));
		assertTrue(Launcher.player.m_21205_().m_41619_());
		assertFalse(Launcher.player.m_20159_());
	}

	@Test
	void aPlainClickRidesARebelButNotAMediatorOrAnotherEnvoy() {
		EnvoyEntity envoy = rebel();
		Launcher.player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		assertSame(envoy, Launcher.player.m_20202_());
		// After dismounting, the same plain click fails once the rebel is a mediator, and it also
		// fails on a new envoy, which starts as an ambassador rather than a rebel.
		Launcher.player.m_8127_();
		envoy.m_20088_().m_135381_(EnvoyEntity.DATA_mediator, true);
		Launcher.player.m_36157_(envoy, InteractionHand.MAIN_HAND);
		Launcher.player.m_36157_(Arena.summon(ZoeModEntities.ENVOY, 3), InteractionHand.MAIN_HAND);
		assertFalse(Launcher.player.m_20159_());
	}

	@Test
	void aMediatorThrowsPlasmanadesAtItsTarget() {
		EnvoyEntity envoy = rebel();
		envoy.m_20088_().m_135381_(EnvoyEntity.DATA_mediator, true);
		envoy.m_6710_(Launcher.player);
		// 21 ticks give the mediator time to throw; the first plasmanade within 30 blocks must be
		// owned by it.
		Arena.tick(21);
		assertFalse(Arena.around(PlasmanadeEntity.class, 30).isEmpty());
		assertSame(envoy, Arena.around(PlasmanadeEntity.class, 30).get(0).m_19749_());
	}
}
