/*
 * Wall form of the carbonsteel gate. Besides the shared chain and m_60988_ it adds m_280606_,
 * which none of the other gate variants shown call.
 */
package net.ralsator.zoe.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CarbonsteelGateWallBlock extends WallBlock {
	public CarbonsteelGateWallBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 20f)
				.m_60999_().m_60988_().m_280606_());
	}
}
