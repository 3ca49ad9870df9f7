/*
 * Checks that death dirt spreads two blocks out: it turns a titanium block two steps along x into
 * death dirt. The test runs ticks until that happens or a bound is reached.
 */
package net.ralsator.zoe.block;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import standin.Launcher;

class DeathBlockTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void deathDirtWithOpenNeighboursTurnsTheBlockTwoOutIntoDeathDirt() {
		BlockPos death = new BlockPos(600, 101, 600);
		// The block between them stays air.
		BlockPos target = death.m_7918_(2, 0, 0);
		Launcher.level.m_7731_(target, ZoeModBlocks.TITANIUM_BLOCK.get().m_49966_(), 3);
		// The target is set first, so it is in place before the death dirt can tick.
		Launcher.level.m_7731_(death, ZoeModBlocks.DEATH_DIRT.get().m_49966_(), 3);
		// each tick of the block spreads with chance 1 in 10 when all six neighbours are open
		for (int i = 0; i < 150 && Launcher.level.m_8055_(target).m_60734_() != ZoeModBlocks.DEATH_DIRT.get(); i++)
			BlockTestSupport.tick(20);
		// The loop stops at 150 rounds of 20 ticks, 3000 ticks, so reaching this without the
		// change fails the test.
		assertSame(ZoeModBlocks.DEATH_DIRT.get(), Launcher.level.m_8055_(target).m_60734_());
	}
}
