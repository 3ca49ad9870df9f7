/*
 * Tests the port's laser and self-replication, and the cyhoblin as an owned mob that follows its
 * owner, explodes on command and switches commands. Ownership comes from writing the zOwner
 * persistent key to a value taken from the player. The explosion and command state are read back
 * from persistent data.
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
import net.ralsator.zoe.init.ZoeModEntities;
import standin.Launcher;

class OwnedAndPortTest {
	@BeforeAll
	static void boot() throws Exception {
		Arena.boot();
	}

	@AfterEach
	void clear() {
		Arena.clear();
	}

	@Test
	void aPortFiresItsLaserAndReplicatesWhileItHasATarget() {
		PortEntity port = Arena.summon(ZoeModEntities.PORT, 4);
		port.m_6710_(Launcher.player);
		// zPortDupeCD at 0 lets replication happen within the test: 5 ticks must bring exactly one
		// 0.5-damage shot, and by 20 ticks there must be two ports within 10 blocks.
		port.getPersistentData().m_128347_("zPortDupeCD", 0);
		Arena.tick(5);
		assertEquals(Launcher.player.m_21233_() - 0.5F, Launcher.player.m_21223_(), 0.001);
		Arena.tick(15);
		assertEquals(2, Arena.around(PortEntity.class, 10).size());
	}

	@Test
	void aPortOutOfRangeDoesNotShoot() {
		// At 12 blocks east the port must stay silent for 20 ticks, while at 4 blocks it fires
		// within 5.
		PortEntity port = Arena.summon(ZoeModEntities.PORT, 12);
		port.m_6710_(Launcher.player);
		Arena.tick(20);
		assertEquals(Launcher.player.m_21233_(), Launcher.player.m_21223_());
	}

	@Test
	void anOwnedCyhoblinFollowsItsOwnerAndExplodesAtItsTarget() {
		CyhoblinEntity cyhoblin = Arena.summon(ZoeModEntities.CYHOBLIN, 10);
		cyhoblin.getPersistentData().m_128359_("zOwner", Launcher.player.m_20149_());
		Arena.tick(10);
		// Starting 10 blocks east, after 10 ticks the cyhoblin must be less than 9 blocks east, so
		// it has moved toward its owner.
		assertTrue(cyhoblin.m_20185_() - Launcher.player.m_20185_() < 9, "x " + cyhoblin.m_20185_());
		// The victim is summoned one block beyond the cyhoblin's current offset east of the
		// player, so the cyhoblin is beside its target when it explodes.
		CyborgEntity victim = Arena.summon(ZoeModEntities.CYBORG, cyhoblin.m_20185_() - Launcher.player.m_20185_() + 1);
		cyhoblin.m_6710_(victim);
		cyhoblin.getPersistentData().m_128379_("zCyhoblinExplode", true);
		Arena.tick(1);
		// zCyhoblinExplode must be cleared after one tick, and the victim's last damage must come
		// from the cyhoblin.
		assertFalse(cyhoblin.getPersistentData().m_128471_("zCyhoblinExplode"));
		assertSame(cyhoblin, victim.m_21225_().m_7639_());
	}

	@Test
	void theOwnerSwitchesAnOwnedMobsCommandWithASneakClick() {
		CyhoblinEntity cyhoblin = Arena.summon(ZoeModEntities.CYHOBLIN, 2);
		Launcher.player.m_20260_(true);
		Launcher.player.m_36157_(cyhoblin, InteractionHand.MAIN_HAND);
		// Without zOwner, the sneak click leaves zOwnerCommand empty; once owned, repeated clicks
		// switch it to wander and then to default.
		assertEquals("", cyhoblin.getPersistentData().m_128461_("zOwnerCommand"));
		cyhoblin.getPersistentData().m_128359_("zOwner", Launcher.player.m_20149_());
		Launcher.player.m_36157_(cyhoblin, InteractionHand.MAIN_HAND);
		assertEquals("wander", cyhoblin.getPersistentData().m_128461_("zOwnerCommand"));
		Launcher.player.m_36157_(cyhoblin, InteractionHand.MAIN_HAND);
		assertEquals("default", cyhoblin.getPersistentData().m_128461_("zOwnerCommand"));
	}
}
