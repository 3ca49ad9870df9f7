// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** A block of liquid: it holds its liquid's source. */
public class LiquidBlock extends Block {
	private final FluidState source;

	public LiquidBlock(FluidState source, BlockBehaviour.Properties properties) {
		super(properties);
		this.source = source;
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		return source;
	}
}
