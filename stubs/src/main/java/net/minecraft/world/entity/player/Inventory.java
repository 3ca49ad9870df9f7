// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 item slots (0-8 the hotbar), 4 armor slots (36-39, feet to head) and offhand (40). */
public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	/** selected: the hotbar slot in hand */
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	@Override
	public int m_6643_() {
		return f_35974_.size() + f_35975_.size() + f_35976_.size();
	}

	@Override
	public ItemStack m_8020_(int slot) {
		for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_)) {
			if (slot < part.size())
				return part.get(slot);
			slot -= part.size();
		}
		return ItemStack.f_41583_;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_)) {
			if (slot < part.size()) {
				part.set(slot, stack);
				return;
			}
			slot -= part.size();
		}
	}

	/** Stores the stack (first topping up equal stacks, then in empty slots); what does not fit stays in the given stack. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		int before = stack.m_41613_();
		for (ItemStack here : f_35974_)
			if (!stack.m_41619_() && !here.m_41619_() && here.m_41720_() == stack.m_41720_() && Objects.equals(here.m_41783_(), stack.m_41783_())) {
				int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
				if (moved > 0) {
					here.m_41764_(here.m_41613_() + moved);
					stack.m_41774_(moved);
				}
			}
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++)
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		return stack.m_41613_() < before;
	}

	/** Marks the inventory changed (the game then syncs it; here the client reads the same stacks). */
	public void m_6596_() {
	}

	/** tick: every stack's inventoryTick, then (Forge) each armour piece's onArmorTick. */
	public void m_36068_() {
		for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_))
			for (int i = 0; i < part.size(); i++) {
				ItemStack stack = part.get(i);
				if (!stack.m_41619_())
					stack.m_41720_().m_6883_(stack, f_35978_.m_9236_(), f_35978_, i, part == f_35974_ && f_35977_ == i);
			}
		for (ItemStack armor : f_35975_)
			if (!armor.m_41619_())
				armor.m_41720_().onArmorTick(armor, f_35978_.m_9236_(), f_35978_);
	}
}
