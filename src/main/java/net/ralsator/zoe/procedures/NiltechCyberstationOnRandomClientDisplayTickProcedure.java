/*
 * Spawns one particle centred on the block, one block up (x + 0.5, y + 1, z + 0.5), with random
 * velocity in −0.5 to 0.5 on x and z and 0 to 0.5 upward, so it only drifts up or sideways.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class NiltechCyberstationOnRandomClientDisplayTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7106_(ParticleTypes.f_123760_, x + 0.5, y + 1, z + 0.5, Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5), Mth.m_216263_(RandomSource.m_216327_(), 0, 0.5), Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5));
	}
}
