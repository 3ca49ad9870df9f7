/*
 * Drives the two boss mobs, atrophy and introvercy, through their abilities in the shared test
 * level. The tests write the bosses' persistent-data ability keys, tick the server, and check for
 * the projectiles they own, the item they hold and the player's health. Arena.boot runs once per
 * class and Arena.clear after each test, so every test starts with only the player, at full
 * health. Attributes such as humanity are not reset there, which is why the reward test restores
 * its own.
 */
package net.ralsator.zoe.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class BossesTest {
	@BeforeAll
	static void boot() throws Exception {
		Arena.boot();
	}

	@AfterEach
	void clear() {
		Arena.clear();
	}

	@Test
	void atrophyFiresMaliceAndUsesItsKillAuraBelowHalfHealth() {
		AtrophyEntity atrophy = Arena.summon(ZoeModEntities.ATROPHY, 3);
		atrophy.m_6710_(Launcher.player);
		// zActiveAbility 3 together with ability1 picks the malice attack; one tick is enough for
		// a malice to appear within 6 blocks, owned by the atrophy.
		atrophy.getPersistentData().m_128347_("zActiveAbility", 3);
		atrophy.getPersistentData().m_128379_("ability1", true);
		Arena.tick(1);
		MaliceEntity malice = Arena.around(MaliceEntity.class, 6).get(0);
		assertSame(atrophy, malice.m_19749_());
		Arena.clear();
		atrophy = Arena.summon(ZoeModEntities.ATROPHY, 2);
		atrophy.m_21557_(true);
		// 20 health is below half of the atrophy's 80 maximum checked in MobsTest, so 21 ticks
		// later it must hold DECLINE and have hurt the player.
		atrophy.m_21153_(20);
		Arena.tick(21);
		assertSame(ZoeModItems.DECLINE.get(), atrophy.m_21205_().m_41720_());
		assertTrue(Launcher.player.m_21223_() < Launcher.player.m_21233_());
	}

	@Test
	void aboveHalfHealthAtrophyHasNoAura() {
		AtrophyEntity atrophy = Arena.summon(ZoeModEntities.ATROPHY, 2);
		atrophy.m_21557_(true);
		// Left at its full 80 health, the same 21 ticks must leave the player untouched and the
		// atrophy's main hand empty.
		Arena.tick(21);
		assertEquals(Launcher.player.m_21233_(), Launcher.player.m_21223_());
		assertTrue(atrophy.m_21205_().m_41619_());
	}

	@Test
	void introvercyEvadesAfterAHitAndFiresItsRejectionBeam() {
		IntrovercyEntity introvercy = Arena.summon(ZoeModEntities.INTROVERCY, 4);
		introvercy.m_21557_(true);
		assertTrue(introvercy.m_6469_(Launcher.level.m_269111_().m_269075_(Launcher.player), 1));
		// f_19802_ is zeroed before each later hit, as Arena.clear does for the player, so each
		// hit starts from the same state: the 5-damage hit right after the first is refused, and
		// after 21 ticks a 1-damage hit lands again.
		introvercy.f_19802_ = 0;
		assertFalse(introvercy.m_6469_(Launcher.level.m_269111_().m_269075_(Launcher.player), 5));
		Arena.tick(21);
		introvercy.f_19802_ = 0;
		assertTrue(introvercy.m_6469_(Launcher.level.m_269111_().m_269075_(Launcher.player), 1));
		introvercy.m_6710_(Launcher.player);
		// With zActiveAbility 21 the rejection beam is absent after the first tick but present
		// after the second, owned by the introvercy.
		introvercy.getPersistentData().m_128347_("zActiveAbility", 21);
		Arena.tick(1);
		assertTrue(Arena.around(RejectionEntity.class, 8).isEmpty());
		Arena.tick(1);
		assertSame(introvercy, Arena.around(RejectionEntity.class, 8).get(0).m_19749_());
	}

	@Test
	void killingABossRewardsTheKiller() {
		double humanity = Launcher.player.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22115_();
		IntrovercyEntity introvercy = Arena.summon(ZoeModEntities.INTROVERCY, 4);
		// 1000 damage kills the 30-health introvercy outright; the killer's humanity must rise by
		// exactly 25, and it is then set back because the player outlives the test.
		introvercy.m_6469_(Launcher.level.m_269111_().m_269075_(Launcher.player), 1000);
		assertEquals(humanity + 25, Launcher.player.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22115_());
		Launcher.player.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22100_(humanity);
	}
}
