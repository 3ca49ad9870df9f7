package net.ralsator.zoe.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CarbonsteelGateTrapdoorBlock extends TrapDoorBlock {
	public CarbonsteelGateTrapdoorBlock() {
		// Carbonsteel chain with m_60955_ and a false m_60924_, as the fence gate; opened by hand.
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 20f)
				.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false),
				BlockSetType.f_271198_);
	}
}
