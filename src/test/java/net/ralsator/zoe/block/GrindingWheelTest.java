/*
 * Checks that a grinding wheel hurts an entity standing in it on each tick and stops once the
 * entity has left.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import standin.Launcher;

class GrindingWheelTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void theGrindingWheelHurtsWhatStandsInItEveryTick() {
		BlockPos pos = new BlockPos(80, 101, 80);
		Launcher.level.m_7731_(pos, ZoeModBlocks.GRINDING_WHEEL.get().m_49966_(), 3);
		// A second server player, so Launcher.player is not hurt.
		ServerPlayer victim = new ServerPlayer(Launcher.server, Launcher.level, "Grinded");
		// 80.5, 80.5 is the centre of the wheel's block column.
		victim.m_6034_(80.5, 101, 80.5);
		Launcher.level.m_7967_(victim);
		float health = victim.m_21223_();
		// the wheel clears the hurt cooldown, so each tick inside costs 1
		BlockTestSupport.tick(2);
		// Two ticks at 1 each cost 2.
		assertEquals(health - 2, victim.m_21223_());
		// Two blocks away along x, two more ticks must leave health where it was.
		victim.m_6034_(82.5, 101, 80.5);
		BlockTestSupport.tick(2);
		assertEquals(health - 2, victim.m_21223_());
		// Removes the victim from the level for later tests.
		victim.m_146870_();
	}
}
