/*
 * Leaves block that repeats the DeathDirtBlock pattern on a LeavesBlock base. A client-only
 * m_214162_ hands the coordinates to DeathBlockClientTickProcedure. m_6807_ begins an m_186460_
 * cycle with 20, and every m_213897_ run calls DeathBlockOnTickUpdateProcedure with the
 * coordinates and state, then renews the cycle.
 */
package net.ralsator.zoe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsator.zoe.procedures.DeathBlockClientTickProcedure;
import net.ralsator.zoe.procedures.DeathBlockOnTickUpdateProcedure;

public class DeathLeavesBlock extends LeavesBlock {
	public DeathLeavesBlock() {
		// m_60955_ is added to the chain, and m_60978_ is 0.2f rather than the 0.5f of the dirt.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60978_(0.2f).m_60955_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		// LeavesBlock's own m_214162_ runs first, so the base effects appear alongside the
		// procedure's.
		super.m_214162_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DeathBlockClientTickProcedure.execute(world, x, y, z);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Begins the cycle when the block is added; m_213897_ keeps it going from then on.
		world.m_186460_(pos, this, 20);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// LeavesBlock's own m_213897_ handling runs first and may change the world before the
		// procedure sees blockstate, which is still the state passed in.
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		DeathBlockOnTickUpdateProcedure.execute(world, x, y, z, blockstate);
		// This comes after the procedure, so an exception there ends the cycle.
		world.m_186460_(pos, this, 20);
	}
}
