// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FlowerBlock extends Block {
	public FlowerBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
