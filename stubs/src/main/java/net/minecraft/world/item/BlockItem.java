// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	/** getBlock */
	public Block m_40614_() {
		return block;
	}

	/** useOn: a block item places its block. */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return m_40576_(new BlockPlaceContext(context));
	}

	/** getDescriptionId: a block's item bears its block's name. */
	@Override
	public String m_5524_() {
		return m_40614_().m_7705_();
	}

	/** place: sets the block's placement state into the space the context names, if that space is free, and uses up one item. */
	public InteractionResult m_40576_(BlockPlaceContext ctx) {
		BlockState state = m_40614_().m_5573_(ctx);
		if (state == null || !ctx.m_43725_().m_46859_(ctx.m_8083_()) && !ctx.m_43725_().m_8055_(ctx.m_8083_()).m_60795_())
			return InteractionResult.FAIL;
		ctx.m_43725_().m_7731_(ctx.m_8083_(), state, 11);
		m_40614_().m_6402_(ctx.m_43725_(), ctx.m_8083_(), state, ctx.m_43723_(), ctx.m_43722_());
		ctx.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
