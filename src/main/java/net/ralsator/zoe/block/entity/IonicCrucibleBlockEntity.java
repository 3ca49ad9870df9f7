/*
 * Container block entity with three item slots that writes its contents with
 * ContainerHelper.m_18973_ and reads them back with m_18980_. It opens IonicCrucibleInterfaceMenu
 * for this block's position. m_142466_ replaces the list with a fresh empty one before reading, so
 * slots missing from the tag end up empty rather than keeping old stacks.
 */
package net.ralsator.zoe.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ralsator.zoe.init.ZoeModBlockEntities;
import net.ralsator.zoe.world.inventory.IonicCrucibleInterfaceMenu;

/**
 * Slot 0 holds energy cells, slot 1 the item to smelt and slot 2 the result
 * (IonicCrucibleOnTickUpdateProcedure).
 */
public class IonicCrucibleBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * Starts with 3 empty stacks. m_6643_ reports this list's size, so the list sets the slot
	 * count wherever the container is sized.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>m_122780_(3, ItemStack.f_41583_);

	public IonicCrucibleBlockEntity(BlockPos position, BlockState state) {
		super(ZoeModBlockEntities.IONIC_CRUCIBLE.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// The size comes from m_6643_, which still reads the current list: 3 unless m_6520_
		// swapped in another length. This step therefore keeps the count.
		this.stacks = NonNullList.<ItemStack>m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public Component m_6820_() {
		// m_6820_ returns the lowercase "ionic_crucible", while m_5446_ below returns the separate
		// string "Ionic Crucible".
		return Component.m_237113_("ionic_crucible");
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// The menu is built from a fresh buffer holding only f_58858_.
		return new IonicCrucibleInterfaceMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_("Ionic Crucible");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		// Replaces the list outright. A list of another length changes m_6643_ and thus the size
		// the next m_142466_ allocates.
		this.stacks = stacks;
	}
}
