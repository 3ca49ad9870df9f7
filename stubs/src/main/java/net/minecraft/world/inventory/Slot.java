// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final int slot;
	/** container */
	public final Container f_40218_;
	/** index in the menu */
	public int f_40219_;
	/** x, y: place on screen; the stand-in draws nothing */
	public final int f_40220_, f_40221_;

	public Slot(Container container, int slot, int x, int y) {
		this.f_40218_ = container;
		this.slot = slot;
		this.f_40220_ = x;
		this.f_40221_ = y;
	}

	/** getItem */
	public ItemStack m_7993_() {
		return f_40218_.m_8020_(slot);
	}

	/** hasItem */
	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	/** set */
	public void m_5852_(ItemStack stack) {
		f_40218_.m_6836_(slot, stack);
		m_6654_();
	}

	/** setChanged */
	public void m_6654_() {
	}

	/** mayPlace */
	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	/** mayPickup */
	public boolean m_8010_(Player player) {
		return true;
	}

	/** onTake: after the stack left the slot */
	public void m_142406_(Player player, ItemStack stack) {
		m_6654_();
	}

	/** onQuickCraft */
	public void m_40234_(ItemStack taken, ItemStack original) {
	}

	/** getMaxStackSize */
	public int m_6641_() {
		return 64;
	}

	/** getMaxStackSize(stack) */
	public int m_5866_(ItemStack stack) {
		return Math.min(m_6641_(), stack.m_41741_());
	}

	/** remove: splits up to amount off the slot's stack */
	public ItemStack m_6201_(int amount) {
		ItemStack stack = m_7993_();
		if (stack.m_41619_() || amount <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = stack.m_41777_();
		taken.m_41764_(Math.min(amount, stack.m_41613_()));
		stack.m_41774_(taken.m_41613_());
		m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
		return taken;
	}

	/** safeInsert: puts up to count of the stack in; returns what is left */
	public ItemStack m_150656_(ItemStack stack, int count) {
		if (stack.m_41619_() || !m_5857_(stack))
			return stack;
		ItemStack here = m_7993_();
		int n = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - (here.m_41619_() ? 0 : here.m_41613_()));
		if (n <= 0)
			return stack;
		if (here.m_41619_()) {
			ItemStack placed = stack.m_41777_();
			placed.m_41764_(n);
			m_5852_(placed);
		} else if (AbstractContainerMenu.same(here, stack)) {
			here.m_41764_(here.m_41613_() + n);
			m_5852_(here);
		} else {
			return stack;
		}
		stack.m_41774_(n);
		return stack.m_41619_() ? ItemStack.f_41583_ : stack;
	}
}
