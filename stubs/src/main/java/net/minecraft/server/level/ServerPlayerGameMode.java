// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** What a player's clicks on blocks do on the server. */
public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
	}

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	/** Sets the player's game mode; false when it already was that one. */
	public boolean m_143473_(GameType gameMode) {
		if (gameMode == gameModeForPlayer)
			return false;
		gameModeForPlayer = gameMode;
		return true;
	}

	/**
	 * Right-click on a block: PlayerInteractEvent.RightClickBlock first (cancelled: its result), then the block's m_6227_
	 * (unless the player sneaks holding something), then, if that did not take the action, the held item's useOn.
	 */
	public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		BlockPos pos = hit.m_82425_();
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit.m_82434_());
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		BlockState state = level.m_8055_(pos);
		if (!(player.m_6144_() && !stack.m_41619_())) {
			InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
			if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME || result == InteractionResult.CONSUME_PARTIAL)
				return result;
		}
		if (stack.m_41619_())
			return InteractionResult.PASS;
		return stack.m_41720_().m_6225_(new UseOnContext(player, hand, hit));
	}

	/** Breaks the block: it leaves air, and drops its loot unless the player is in creative. */
	public boolean m_9280_(BlockPos pos) {
		return f_9245_.m_9236_().m_46961_(pos, gameModeForPlayer != GameType.CREATIVE);
	}
}
