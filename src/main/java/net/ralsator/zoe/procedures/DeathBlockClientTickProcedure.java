/*
 * Client-side effect for a death block: when Mth.m_216271_ over 1 and 60 returns 1 and the block
 * above fails m_60815_(), it spawns one EGO particle at the block's horizontal centre, with only
 * the middle velocity argument non-zero, rolled between 0.25 and 1.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class DeathBlockClientTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_8055_(BlockPos.m_274561_(x, y + 1, z)).m_60815_() && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 60)) {
			world.m_7106_((SimpleParticleType) ZoeModParticleTypes.EGO.get(), x + 0.5, y, z + 0.5, 0, Mth.m_216263_(RandomSource.m_216327_(), 0.25, 1), 0);
		}
	}
}
