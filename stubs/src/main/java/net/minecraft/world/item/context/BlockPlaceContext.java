// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** A block item used on a block face: the new block goes into the space next to that face. */
public class BlockPlaceContext {
	private final Level level;
	@Nullable
	private final Player player;
	private final InteractionHand hand;
	private final ItemStack stack;
	private final BlockHitResult hit;

	public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		this.level = level;
		this.player = player;
		this.hand = hand;
		this.stack = stack;
		this.hit = hit;
	}

	/** The block item's context from the item's use on a block. */
	public BlockPlaceContext(UseOnContext context) {
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	public BlockPos m_8083_() {
		return hit.m_82425_().m_121945_(hit.m_82434_());
	}

	public Level m_43725_() {
		return level;
	}

	@Nullable
	public Player m_43723_() {
		return player;
	}

	public ItemStack m_43722_() {
		return stack;
	}

	/** The way the player looks, to the nearest horizontal direction (north without a player). */
	public Direction m_8125_() {
		if (player == null)
			return Direction.NORTH;
		Direction[] byYaw = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
		return byYaw[(int) Math.floor(player.m_146908_() / 90.0 + 0.5) & 3];
	}
}
