/*
 * Stairs form of reinforced carbonsteel: the 2.25f, 40f chain plus m_60988_. As in the carbonsteel
 * gate stairs, the StairBlock base state is supplied lazily from m_49966_ of Blocks.f_50016_.
 */
package net.ralsator.zoe.block;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ReinforcedCarbonsteelStairsBlock extends StairBlock {
	public ReinforcedCarbonsteelStairsBlock() {
		super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2.25f, 40f)
				.m_60999_().m_60988_());
	}
}
