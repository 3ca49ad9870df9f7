/*
 * Checks when the launcher block fires. The helper lays a floor and has the player place the
 * launcher on it. It can add a powering block behind the launcher and a four-high wall on the way
 * to a summoned cyborg. It then runs 20 ticks and collects any plasmanades near the spot. Each
 * setup uses its own x so earlier shots and blocks stay out of later counts.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.entity.PlasmanadeEntity;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModEntities;
import standin.Launcher;

class LauncherTest {
	/**
	 * JUnit runs this once before the tests; the level and player used below exist only after the
	 * game is booted.
	 */
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	/**
	 * A launcher placed by the player on a floor at x, with a mob standing still 6 blocks east and one block up (its sight line
	 * starts on the launcher's top face); what it fired on its first tick.
	 */
	static List<PlasmanadeEntity> fired(int x, boolean powered, boolean wall) {
		BlockPos floor = new BlockPos(x, 100, 400);
		Launcher.level.m_7731_(floor, ZoeModBlocks.CARBONSTEEL_BLOCK.get().m_49966_(), 3);
		// place returns the launcher's own position, the origin for every offset below.
		BlockPos launcher = BlockTestSupport.place(ZoeModBlocks.LAUNCHER.get(), floor);
		if (powered)
			Launcher.level.m_7731_(launcher.m_7918_(0, 0, -1), Blocks.f_50330_.m_49966_(), 3);
		// With wall false the condition stops the loop at once; otherwise four stacked blocks at
		// dx 3, y 0 to 3, stand halfway to the target at dx 6.
		for (int y = 0; wall && y < 4; y++)
			Launcher.level.m_7731_(launcher.m_7918_(3, y, 0), Blocks.f_50069_.m_49966_(), 3);
		Mob target = ZoeModEntities.CYBORG.get().m_262496_(Launcher.level, launcher.m_7918_(6, 1, 0), MobSpawnType.MOB_SUMMONED);
		// Both flags keep the target still, so the sight line does not change during the ticks.
		target.m_20242_(true);
		target.m_21557_(true);
		BlockTestSupport.tick(20);
		// Removed before counting so it does not stay behind as a target for a later setup.
		target.m_146870_();
		// The box spans x-2 to x+10, 12 wide, so with setups 20 apart in x (500, 520, 540) no box
		// reaches another's shots.
		return Launcher.level.m_6443_(PlasmanadeEntity.class, new AABB(x - 2, 95, 398, x + 10, 110, 402), e -> true);
	}

	@Test
	void aPoweredLauncherFiresAPlasmanadeAsItsPlacerAtAMobInSight() {
		List<PlasmanadeEntity> shots = fired(500, true, false);
		assertEquals(1, shots.size());
		// The shot's owner must be the very player object that placed the launcher.
		assertSame(Launcher.player, shots.get(0).m_19749_());
	}

	@Test
	void anUnpoweredOrBlockedLauncherHoldsFire() {
		assertEquals(0, fired(520, false, false).size());
		assertEquals(0, fired(540, true, true).size());
	}
}
