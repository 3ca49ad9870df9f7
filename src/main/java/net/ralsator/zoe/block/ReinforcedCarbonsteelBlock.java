/*
 * Plain reinforced block on the metal chain, with m_60913_ raised from the 2f and 20f of the other
 * carbonsteel blocks to 2.25f and 40f. No behavior is added.
 */
package net.ralsator.zoe.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ReinforcedCarbonsteelBlock extends Block {
	public ReinforcedCarbonsteelBlock() {
		// Reinforced variant: 2.25f, 40f, as the reinforced slab and wall.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2.25f, 40f)
				.m_60999_());
	}
}
