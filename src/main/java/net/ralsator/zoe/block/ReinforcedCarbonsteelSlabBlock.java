/*
 * Declares a heavier slab than the carbonsteel slab: same chain and m_60988_, but with the pair
 * 2.25f, 40f in place of 2f, 20f.
 */
package net.ralsator.zoe.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ReinforcedCarbonsteelSlabBlock extends SlabBlock {
	public ReinforcedCarbonsteelSlabBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2.25f, 40f)
				.m_60999_().m_60988_());
	}
}
