/*
 * Declares a fence gate with the carbonsteel property chain plus m_60955_, m_60988_, m_280606_ and
 * a lambda, and passes WoodType.f_61830_ as the gate's second constructor argument.
 */
package net.ralsator.zoe.block;

import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;

public class CarbonsteelFenceGateBlock extends FenceGateBlock {
	public CarbonsteelFenceGateBlock() {
		super(
				BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 20f)
						.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false).m_60988_().m_280606_(),
				WoodType.f_61830_);
	}
}
