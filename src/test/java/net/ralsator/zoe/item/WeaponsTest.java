/*
 * Exercises weapons with players from newPlayer, each test using its own x position (100, 200,
 * 300, 400) on the shared level so players from different tests are kept apart. Tests set up the
 * main hand, often tick the attacker 20 times to recharge, then attack or use, and read the
 * outcome from the weapon stack's tag. useFor starts a use, ticks for a set number of ticks and
 * releases, which the ego death ritual depends on.
 */
package net.ralsator.zoe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.procedures.EgoDeathLifeReductionProcedure;
import standin.Launcher;

class WeaponsTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static ServerPlayer newPlayer(String name, double x) {
		ServerPlayer player = new ServerPlayer(Launcher.server, Launcher.level, name);
		// Every player stands at y 1 and z 0; only x differs.
		player.m_6034_(x, 1, 0);
		Launcher.level.m_7967_(player);
		return player;
	}

	@Test
	void excalibureChargesOnlyOnFullSweepHits() {
		ServerPlayer attacker = newPlayer("knight", 100);
		ServerPlayer target = newPlayer("squire", 101);
		ItemStack sword = new ItemStack(ZoeModItems.EXCALIBURE.get());
		attacker.m_21008_(InteractionHand.MAIN_HAND, sword);
		attacker.m_6853_(true);
		// a swing before the attack strength has recharged is no full sweep
		attacker.m_5706_(target);
		assertEquals(0, sword.m_41784_().m_128459_("zExcalibureCharge"));
		// Twenty ticks recharge the attack before the second swing, and f_19802_ on the target is
		// zeroed so that swing is handled on its own.
		for (int i = 0; i < 20; i++)
			attacker.m_8119_();
		target.f_19802_ = 0;
		attacker.m_5706_(target);
		assertEquals(1, sword.m_41784_().m_128459_("zExcalibureCharge"));
	}

	@Test
	void aSwordsHitAddsItsDamage() {
		ServerPlayer player = newPlayer("fencer", 400);
		ServerPlayer target = newPlayer("dummy", 401);
		double bare = player.m_21133_(Attributes.f_22281_);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZoeModItems.CYBERDRUNK.get()));
		for (int i = 0; i < 20; i++)
			player.m_8119_();
		float health = target.m_21223_();
		player.m_5706_(target);
		// The target loses the bare attribute value plus 3 from Cyberdrunk; for example, a bare
		// value of 1 takes health from 20 to 16.
		assertEquals(health - bare - 3, target.m_21223_(), 1e-4);
	}

	@Test
	void laserDrillSwingsToggleItsModesAndReleaseStopsTheUse() {
		ServerPlayer player = newPlayer("miner", 200);
		ItemStack drill = new ItemStack(ZoeModItems.LASER_DRILL.get());
		player.m_21008_(InteractionHand.MAIN_HAND, drill);
		// The first swing sets zDrillRange. After m_20260_(true), the same swing sets zDrillPower
		// and leaves zDrillRange on.
		player.m_21011_(InteractionHand.MAIN_HAND, true);
		assertTrue(drill.m_41784_().m_128471_("zDrillRange"));
		player.m_20260_(true);
		player.m_21011_(InteractionHand.MAIN_HAND, true);
		assertTrue(drill.m_41784_().m_128471_("zDrillPower"));
		assertTrue(drill.m_41784_().m_128471_("zDrillRange"));
		// One tick after the use starts, m_21252_ reports 1. m_21253_ then stops the use, and
		// m_21211_ returns an empty stack.
		drill.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
		player.m_8119_();
		assertEquals(1, player.m_21252_());
		player.m_21253_();
		assertTrue(player.m_21211_().m_41619_());
	}

	@Test
	void egoDeathRisesAStageOnlyOnTheNiltechRitual() {
		ServerPlayer player = newPlayer("ego", 300);
		// Ritual setup: the station at (300, 0, 0) below the player at x 300, m_146926_(-90),
		// health 5 and 5000 stored life.
		Launcher.level.m_7731_(BlockPos.m_274561_(300, 0, 0), ZoeModBlocks.NILTECH_CYBERSTATION.get().m_49966_(), 3);
		ItemStack egoDeath = new ItemStack(ZoeModItems.EGO_DEATH.get());
		egoDeath.m_41784_().m_128347_("zEgoDeathLife", 5000);
		player.m_21008_(InteractionHand.MAIN_HAND, egoDeath);
		player.m_146926_(-90);
		player.m_21153_(5);
		// 100 ticks of use raise no stage. 102 ticks raise it to 1 and bring health back to full.
		useFor(player, 100);
		assertEquals(0, egoDeath.m_41784_().m_128459_("zEgoDeathStage"));
		useFor(player, 102);
		assertEquals(1, egoDeath.m_41784_().m_128459_("zEgoDeathStage"));
		assertEquals(player.m_21233_(), player.m_21223_());
		// stage 2 needs 20000 life
		useFor(player, 102);
		assertEquals(1, egoDeath.m_41784_().m_128459_("zEgoDeathStage"));
		// losing life lowers the stage to what is left, but never raises it
		egoDeath.m_41784_().m_128347_("zEgoDeathLife", 30000);
		// After losing 1000, 29000 is left, above the 20000 needed for stage 2, yet the stage
		// stays at 1. After losing 28000 more, 1000 is left and the stage drops to 0.
		EgoDeathLifeReductionProcedure.execute(egoDeath, 1000);
		assertEquals(1, egoDeath.m_41784_().m_128459_("zEgoDeathStage"));
		EgoDeathLifeReductionProcedure.execute(egoDeath, 28000);
		assertEquals(0, egoDeath.m_41784_().m_128459_("zEgoDeathStage"));
	}

	/** Holds the use key down for some ticks, then lets go. */
	static void useFor(ServerPlayer player, int ticks) {
		// Starts the use with whatever the main hand holds, and each player tick advances it.
		player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
		for (int i = 0; i < ticks; i++)
			player.m_8119_();
		player.m_21253_();
	}
}
