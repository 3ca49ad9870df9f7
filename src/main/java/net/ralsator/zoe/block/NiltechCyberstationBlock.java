/*
 * Cyberstation whose client-only m_214162_ uses its own
 * NiltechCyberstationOnRandomClientDisplayTickProcedure rather than the shared spark display. Its
 * m_6227_ still returns the result of the shared CyberstationOnRightClickedProcedure, so only the
 * client effects set it apart from the other cyberstations. Both procedures get the level and
 * coordinates.
 */
package net.ralsator.zoe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsator.zoe.procedures.CyberstationOnRightClickedProcedure;
import net.ralsator.zoe.procedures.NiltechCyberstationOnRandomClientDisplayTickProcedure;

public class NiltechCyberstationBlock extends Block {
	public NiltechCyberstationBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 20f)
				.m_60999_());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void m_214162_(BlockState blockstate, Level world, BlockPos pos, RandomSource random) {
		// The base effects still run before the Niltech display procedure.
		super.m_214162_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		NiltechCyberstationOnRandomClientDisplayTickProcedure.execute(world, x, y, z);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The base result is dropped, so the right-click procedure alone decides what the caller
		// sees.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		// The state lets the shared procedure recognize this as the niltech variant.
		return CyberstationOnRightClickedProcedure.execute(world, x, y, z, blockstate, entity);
	}
}
