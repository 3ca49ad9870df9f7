/*
 * Spawns two Fyber mobs 30 blocks along x from the shared player, both with zOwner set to the
 * player's m_20149_ string and one also given the zOwnerCommand "wander". It then runs 40 server
 * ticks. The owned mob must end within squared distance 1 of the player, while the wanderer must
 * stay beyond 29 blocks. Both mobs are discarded at the end.
 */
package net.ralsator.zoe.procedures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModEntities;
import standin.Launcher;

class OwnedMobTickTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static Mob fyberAt(double dx) {
		// The spawn position is the player's position shifted by dx along x, and m_20242_(true) is
		// set on each mob before any tick runs.
		Mob mob = ZoeModEntities.FYBER.get().m_262496_(Launcher.level, BlockPos.m_274561_(Launcher.player.m_20185_() + dx, Launcher.player.m_20186_(), Launcher.player.m_20189_()), MobSpawnType.MOB_SUMMONED);
		mob.m_20242_(true);
		return mob;
	}

	@Test
	void anOwnedMobFarFromItsOwnerTeleportsToItUnlessToldToWander() {
		Mob owned = fyberAt(30);
		owned.getPersistentData().m_128359_("zOwner", Launcher.player.m_20149_());
		Mob wanderer = fyberAt(30);
		wanderer.getPersistentData().m_128359_("zOwner", Launcher.player.m_20149_());
		wanderer.getPersistentData().m_128359_("zOwnerCommand", "wander");
		for (int i = 0; i < 40; i++)
			Launcher.server.m_5705_(() -> true);
		assertTrue(owned.m_20280_(Launcher.player) < 1, "owned mob at squared distance " + owned.m_20280_(Launcher.player));
		// Distances are squared, so 29 * 29 = 841 stands for 29 blocks; the owned mob's message
		// reports its squared distance if the first check fails.
		assertTrue(wanderer.m_20280_(Launcher.player) > 29 * 29);
		owned.m_146870_();
		wanderer.m_146870_();
	}
}
