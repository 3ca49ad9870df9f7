/*
 * Exercises the projectiles: malice and rejection fired for an atrophy shooter, and the plasmanade
 * thrown as the player. It also checks that the twisted-spirit implant saves the player from a
 * killing hit. fire sets the projectile's owner, places it dx blocks east of the player and one
 * block up, and adds it to the level, so each projectile starts in line with the player. Blocks
 * placed in the level are removed by the tests themselves, because Arena.clear only deals with
 * entities and the player.
 */
package net.ralsator.zoe.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModMobEffects;
import net.ralsator.zoe.network.ZoeModVariables;
import standin.Launcher;

class ProjectilesTest {
	@BeforeAll
	static void boot() throws Exception {
		Arena.boot();
	}

	@AfterEach
	void clear() {
		Arena.clear();
	}

	private static <T extends AbstractArrow> T fire(T projectile, AtrophyEntity shooter, double dx) {
		projectile.m_5602_(shooter);
		projectile.m_6034_(Launcher.player.m_20185_() + dx, Launcher.player.m_20186_() + 1, Launcher.player.m_20189_());
		Launcher.level.m_7967_(projectile);
		return projectile;
	}

	private static AtrophyEntity shooter() {
		// The shooter stands 8 blocks east, beyond the 5 to 6 block spots where projectiles are
		// placed, and targets the player.
		AtrophyEntity atrophy = Arena.summon(ZoeModEntities.ATROPHY, 8);
		atrophy.m_21557_(true);
		atrophy.m_6710_(Launcher.player);
		return atrophy;
	}

	@Test
	void maliceHomesOnItsShootersTargetAndHitsWithIonicDamage() {
		MaliceEntity malice = fire(new MaliceEntity(ZoeModEntities.MALICE.get(), Launcher.level), shooter(), 6);
		// The squared distance to the player must shrink within 2 ticks, and within 40 more the
		// malice must be gone and the player hurt.
		double before = malice.m_20238_(Launcher.player.m_20182_());
		Arena.tick(2);
		assertTrue(malice.m_20238_(Launcher.player.m_20182_()) < before);
		Arena.tick(40);
		assertTrue(malice.m_213877_());
		assertTrue(Launcher.player.m_21223_() < Launcher.player.m_21233_());
	}

	@Test
	void maliceWithoutATargetOrInABlockIsRemoved() {
		AtrophyEntity atrophy = shooter();
		// With the shooter's target cleared, a malice must be removed within one tick without
		// hitting anything.
		atrophy.m_6710_(null);
		MaliceEntity idle = fire(new MaliceEntity(ZoeModEntities.MALICE.get(), Launcher.level), atrophy, 6);
		Arena.tick(1);
		assertTrue(idle.m_213877_());
		// The wall sits at x+4, y+1, between the player and a malice fired from x+5, so the malice
		// enters stone within 3 ticks. The wall is taken down before the assertions so a failure
		// leaves no block behind, and the player's full health shows nothing got through.
		BlockPos wall = BlockPos.m_274561_(Launcher.player.m_20185_() + 4, Launcher.player.m_20186_() + 1, Launcher.player.m_20189_());
		Launcher.level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
		atrophy.m_6710_(Launcher.player);
		MaliceEntity stuck = fire(new MaliceEntity(ZoeModEntities.MALICE.get(), Launcher.level), atrophy, 5);
		Arena.tick(3);
		Launcher.level.m_7731_(wall, Blocks.f_50016_.m_49966_(), 3);
		assertTrue(stuck.m_213877_());
		assertEquals(Launcher.player.m_21233_(), Launcher.player.m_21223_());
	}

	@Test
	void aRejectionBeamExplodesOnAnotherMob() {
		CyborgEntity victim = Arena.summon(ZoeModEntities.CYBORG, 6);
		victim.m_21557_(true);
		AtrophyEntity shooter = shooter();
		RejectionEntity beam = fire(new RejectionEntity(ZoeModEntities.REJECTION.get(), Launcher.level), shooter, 6);
		// The beam starts at the victim's spot with zero velocity, so it touches the victim where
		// it stands. Within 30 ticks it must be gone, with the victim's last damage credited to
		// the shooter.
		beam.m_20256_(new Vec3(0, 0, 0));
		Arena.tick(30);
		assertTrue(beam.m_213877_());
		assertSame(shooter, victim.m_21225_().m_7639_());
	}

	@Test
	void aPlasmanadeBlowsUpTheMobItHitsAndTheBlocksAroundIt() {
		AtrophyEntity victim = Arena.summon(ZoeModEntities.ATROPHY, 6);
		victim.m_21557_(true);
		// A stone block right under the victim gives the explosion something to destroy; it must
		// be air after 10 ticks.
		BlockPos floor = victim.m_20183_().m_7495_();
		Launcher.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		PlasmanadeEntity plasmanade = new PlasmanadeEntity(ZoeModEntities.PLASMANADE.get(), Launcher.player, Launcher.level);
		plasmanade.m_36781_(0);
		// The direction (1, 0, 0) with 1.5 sends the plasmanade east toward the victim six blocks
		// away.
		plasmanade.m_6686_(1, 0, 0, 1.5f, 0);
		Launcher.level.m_7967_(plasmanade);
		float health = victim.m_21223_();
		Arena.tick(10);
		assertTrue(plasmanade.m_213877_());
		assertTrue(victim.m_21223_() < health);
		assertTrue(Launcher.level.m_8055_(floor).m_60795_());
	}

	@Test
	void twistedSpiritCheatsDeathWithImmortality() {
		ItemStack spirit = new ItemStack(ZoeModItems.TWISTED_SPIRIT.get());
		// implant7 holds the spirit only until the killing hit and is emptied before the
		// assertions, so later tests run without it.
		ZoeModVariables.PlayerVariables vars = Launcher.player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		vars.implant7 = spirit;
		Launcher.player.m_21153_(1);
		Launcher.player.m_6469_(Launcher.level.m_269111_().m_269264_(), 1000);
		vars.implant7 = ItemStack.f_41583_;
		assertTrue(Launcher.player.m_6084_());
		// The player must survive, with health equal to the maximum minus the zTwistedSpirit
		// number the implant wrote into its own stack; for example, a maximum of 20 and 4 written
		// would leave 16.
		assertEquals(Launcher.player.m_21233_() - spirit.m_41783_().m_128459_("zTwistedSpirit"), Launcher.player.m_21223_(), 0.001);
		assertTrue(Launcher.player.m_21023_(ZoeModMobEffects.IMMORTALITY.get()));
	}
}
