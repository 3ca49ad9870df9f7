// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

/** The wood type only picks the open and close sounds. */
public class FenceGateBlock extends Block {
	public FenceGateBlock(BlockBehaviour.Properties properties, WoodType type) {
		super(properties);
	}
}
