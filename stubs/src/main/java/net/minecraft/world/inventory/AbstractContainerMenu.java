// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** A menu's slots and the stack on the cursor, with the clicks the server handles. */
public abstract class AbstractContainerMenu {
	/** slots */
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122780_(0, new Slot(null, 0, 0, 0));
	/** containerId */
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;
	@Nullable
	private AbstractContainerMenu clientCopy;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	/** getType */
	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	/** addSlot */
	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	/** stillValid */
	public abstract boolean m_6875_(Player player);

	/** quickMoveStack */
	public abstract ItemStack m_7648_(Player player, int index);

	/** stillValid(access, player, block): the block is still there and the player within 8 blocks */
	protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
		return access.m_39299_((level, pos) -> {
			double dx = player.m_20185_() - pos.m_123341_() - 0.5, dy = player.m_20186_() - pos.m_123342_() - 0.5, dz = player.m_20189_() - pos.m_123343_() - 0.5;
			return level.m_8055_(pos).m_60734_() == block && dx * dx + dy * dy + dz * dz <= 64.0;
		}, true);
	}

	/** broadcastChanges: the client's copy of this menu gets copies of the slots' stacks */
	public void m_38946_() {
		if (clientCopy != null)
			for (int i = 0; i < f_38839_.size() && i < clientCopy.f_38839_.size(); i++)
				clientCopy.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
	}

	/** What ServerPlayer.initMenu sets up: the client's copy of this menu, which broadcastChanges keeps up to date. */
	public void setClientCopy(AbstractContainerMenu clientCopy) {
		this.clientCopy = clientCopy;
		m_38946_();
	}

	/** getCarried */
	public ItemStack m_142621_() {
		return carried;
	}

	/** setCarried */
	public void m_142503_(ItemStack stack) {
		carried = stack;
	}

	/** removed: the cursor's stack goes back to the player */
	public void m_6877_(Player player) {
		if (player instanceof ServerPlayer && !carried.m_41619_()) {
			player.m_150109_().m_36054_(carried);
			carried = ItemStack.f_41583_;
		}
	}

	/** clicked: a left click (button 0) or right click (1) picks up, places or swaps (PICKUP); QUICK_MOVE shift-clicks. */
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= f_38839_.size())
			return;
		Slot slot = f_38839_.get(slotId);
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.m_8010_(player))
				return;
			for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && same(slot.m_7993_(), moved); moved = m_7648_(player, slotId))
				;
			m_38946_();
			return;
		}
		if (clickType != ClickType.PICKUP)
			return;
		ItemStack inSlot = slot.m_7993_();
		if (inSlot.m_41619_()) {
			if (!carried.m_41619_() && slot.m_5857_(carried)) {
				int count = button == 0 ? carried.m_41613_() : 1;
				carried = slot.m_150656_(carried, count);
			}
		} else if (slot.m_8010_(player)) {
			if (carried.m_41619_()) {
				int count = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
				ItemStack taken = slot.m_6201_(count);
				if (!taken.m_41619_()) {
					carried = taken;
					slot.m_142406_(player, taken);
				}
			} else if (slot.m_5857_(carried)) {
				if (same(inSlot, carried)) {
					carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
				} else if (carried.m_41613_() <= slot.m_5866_(carried)) {
					slot.m_5852_(carried);
					carried = inSlot;
				}
			}
		}
		slot.m_6654_();
		m_38946_();
	}

	/** moveItemStackTo: merges the stack into slots [start, end) (backwards when reverse), then fills an empty slot that may take it. */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
				if (stack.m_41619_())
					break;
				Slot slot = f_38839_.get(i);
				ItemStack target = slot.m_7993_();
				if (pass == 0 && !target.m_41619_() && same(stack, target)) {
					int room = Math.min(slot.m_5866_(stack), stack.m_41741_()) - target.m_41613_();
					if (room > 0) {
						int n = Math.min(room, stack.m_41613_());
						target.m_41764_(target.m_41613_() + n);
						stack.m_41774_(n);
						slot.m_6654_();
						moved = true;
					}
				} else if (pass == 1 && target.m_41619_() && slot.m_5857_(stack)) {
					int n = Math.min(stack.m_41613_(), slot.m_5866_(stack));
					ItemStack placed = stack.m_41777_();
					placed.m_41764_(n);
					stack.m_41774_(n);
					slot.m_5852_(placed);
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	/** getRedstoneSignalFromContainer: 0 when empty, else 1 to 15 by how full the container is (a container holds 64 a slot) */
	public static int m_38938_(@Nullable Container container) {
		if (container == null)
			return 0;
		float fill = 0;
		boolean any = false;
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_()) {
				fill += (float) stack.m_41613_() / Math.min(64, stack.m_41741_());
				any = true;
			}
		}
		return container.m_6643_() == 0 || !any ? 0 : (int) Math.floor(1 + fill / container.m_6643_() * 14.0F);
	}

	/** ItemStack.isSameItemSameTags */
	static boolean same(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
	}
}
