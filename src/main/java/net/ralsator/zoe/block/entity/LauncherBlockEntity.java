package net.ralsator.zoe.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralsator.zoe.init.ZoeModBlockEntities;

/**
 * Holds the launcher's persistent data; "zOwner" is the placer's UUID, written by LauncherBlock.
 */
public class LauncherBlockEntity extends BlockEntity {
	public LauncherBlockEntity(BlockPos position, BlockState state) {
		super(ZoeModBlockEntities.LAUNCHER.get(), position, state);
	}
}
