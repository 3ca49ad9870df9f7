// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	/** Forge: the container's slots as an item handler, on every side. */
	private final LazyOptional<?> itemHandler = LazyOptional.of(() -> new InvWrapper(this));

	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract Component m_6820_();

	/** createMenu */
	protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

	/**
	 * Unlike the game, no custom name is kept, so the display name is always the default name.
	 */
	@Override
	public Component m_5446_() {
		return m_6820_();
	}

	/**
	 * The game gives null here when the player cannot open a locked container; this stub has no
	 * lock and always builds the menu.
	 */
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		return m_6555_(id, inventory);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER)
			return itemHandler.cast();
		return super.getCapability(cap, side);
	}

	@Override
	public void m_7651_() {
		super.m_7651_();
		itemHandler.invalidate();
	}
}
