package net.ralsator.zoe.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import standin.Launcher;

/** Clicks as the game's server handles them, and ticks. */
final class BlockTestSupport {
	static InteractionResult click(ServerPlayer player, BlockPos pos, ItemStack held) {
		player.m_21008_(InteractionHand.MAIN_HAND, held);
		return player.f_8941_.m_7179_(player, player.m_9236_(), held, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	/** Sets the block as a block item would, with the player as placer. */
	static BlockPos place(Block block, BlockPos on) {
		click(Launcher.player, on, new ItemStack(block));
		return on.m_7494_();
	}

	static void tick(int n) {
		for (int i = 0; i < n; i++)
			Launcher.server.m_5705_(() -> true);
	}
}
