/*
 * Checks that a mechanical beacon draws cyborgs only while powered. The helper sets the beacon,
 * optionally powers it from the block below, and summons a cyborg some blocks east. After 100
 * ticks it returns the cyborg's straight-line distance to the beacon's corner coordinates. The
 * test turns the cyborg trait chance off while it runs and puts the old value back afterwards.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Blocks;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModEntities;
import standin.Launcher;

class MechanicalBeaconTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static double distanceAfterBeacon(BlockPos beacon, boolean powered, int away) {
		Launcher.level.m_7731_(beacon, ZoeModBlocks.MECHANICAL_BEACON.get().m_49966_(), 3);
		if (powered)
			Launcher.level.m_7731_(beacon.m_7495_(), Blocks.f_50330_.m_49966_(), 3);
		Mob cyborg = ZoeModEntities.CYBORG.get().m_262496_(Launcher.level, beacon.m_7918_(away, 0, 0), MobSpawnType.MOB_SUMMONED);
		cyborg.m_20242_(true);
		BlockTestSupport.tick(100);
		// m_20238_ gives a squared distance, hence the square root.
		double distance = Math.sqrt(cyborg.m_20238_(new net.minecraft.world.phys.Vec3(beacon.m_123341_(), beacon.m_123342_(), beacon.m_123343_())));
		// The cyborg is removed so it does not wander into the other run.
		cyborg.m_146870_();
		return distance;
	}

	@Test
	void aPoweredBeaconDrawsMechanicalMobsAndAnUnpoweredOneDoesNot() {
		// a rolled dash trait would carry the cyborg past the beacon
		double traitChance = ZoeConfigConfiguration.CYBORGTRAITCHANCE.get();
		ZoeConfigConfiguration.CYBORGTRAITCHANCE.set(0.0);
		// Starting 12 blocks away, a powered beacon must pull it within 4.
		assertTrue(distanceAfterBeacon(new BlockPos(200, 101, 200), true, 12) < 4);
		// far enough that the mob's own wandering does not bring it near
		assertTrue(distanceAfterBeacon(new BlockPos(300, 101, 300), false, 40) > 20);
		// Restores the chance read at the start, so later tests see the configured value.
		ZoeConfigConfiguration.CYBORGTRAITCHANCE.set(traitChance);
	}
}
