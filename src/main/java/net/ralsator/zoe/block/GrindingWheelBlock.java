/*
 * Block whose only behavior is in m_7892_. After the base handling, it passes the level and the
 * entity, but not the position or the state, to GrindingWheelEntityCollidesInTheBlockProcedure.
 */
package net.ralsator.zoe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.ralsator.zoe.procedures.GrindingWheelEntityCollidesInTheBlockProcedure;

public class GrindingWheelBlock extends Block {
	public GrindingWheelBlock() {
		// Without collision an entity can stand inside the block, where m_7892_ reaches it.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 20f)
				.m_60999_().m_60910_());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// No position or state reaches the procedure, so whatever it does depends on the level and
		// the entity alone.
		GrindingWheelEntityCollidesInTheBlockProcedure.execute(world, entity);
	}
}
