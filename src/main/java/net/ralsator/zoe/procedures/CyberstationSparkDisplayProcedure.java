/*
 * Spawns one sparks particle above a block. Its position is the top centre at y + 1, jittered by
 * up to 0.2 on each horizontal axis. Its velocity is up to 0.1 sideways and 0.3 to 0.5 upward, and
 * each random value comes from a newly created RandomSource.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class CyberstationSparkDisplayProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7106_(ZoeModParticleTypes.SPARKS.get(), x + 0.5 + Mth.m_216263_(RandomSource.m_216327_(), -0.2, 0.2), y + 1, z + 0.5 + Mth.m_216263_(RandomSource.m_216327_(), -0.2, 0.2),
				Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), 0.4 + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
	}
}
