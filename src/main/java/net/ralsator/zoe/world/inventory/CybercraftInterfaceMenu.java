/*
 * Runs the cybercrafting screen as a menu whose five slots live in its own item handler rather
 * than in a block, so their contents exist only while it is open. Every take from slots 0 to 4, by
 * click or shift-click, first calls slotChanged. On the server, slotChanged hands slot 4 to the
 * output-taken procedure and the other slots to the input-taken procedure. Closing returns slots 0
 * to 3 to the player, and a player-tick hook runs the open-screen procedure while this menu is
 * open.
 */
package net.ralsator.zoe.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.ralsator.zoe.init.ZoeModMenus;
import net.ralsator.zoe.procedures.CybercraftInputTakenProcedure;
import net.ralsator.zoe.procedures.CybercraftInterfaceWhileThisGUIIsOpenTickProcedure;
import net.ralsator.zoe.procedures.CybercraftOutputTakenProcedure;

/**
 * Cybercrafting: ingredients in 0 to 2, the saw in 3, the previewed implant in 4.
 */
@Mod.EventBusSubscriber
public class CybercraftInterfaceMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Stays the empty default when no position came with the opening data; only the bound
	 * block-entity check reads it.
	 */
	private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
	/**
	 * A fresh five-slot handler per menu instance, so no player shares its contents and no block
	 * saves them.
	 */
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * While false, m_6875_ keeps the menu open unconditionally and closing hands the items back.
	 */
	private boolean bound = false;
	private Supplier<Boolean> boundItemMatcher = null;
	private Entity boundEntity = null;
	private BlockEntity boundBlockEntity = null;

	public CybercraftInterfaceMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super((MenuType) ZoeModMenus.CYBERCRAFT_INTERFACE.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		this.internal = new ItemStackHandler(5);
		BlockPos pos = null;
		if (extraData != null) {
			pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			access = ContainerLevelAccess.m_39289_(world, pos);
		}
		// The five custom slots are added before the player inventory, so their menu indexes 0 to
		// 4 equal their handler indexes, which m_7648_ relies on.
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 82, 20) {
			private final int slot = 0;

			@Override
			public ItemStack m_6201_(int amount) {
				// Runs before the stack leaves the slot, as every taken-from-slot procedure of this menu
				slotChanged(slot, 1, 0);
				return super.m_6201_(amount);
			}
		}));
		this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 71, 41) {
			private final int slot = 1;

			@Override
			public ItemStack m_6201_(int amount) {
				// Runs before the stack leaves the slot, as every taken-from-slot procedure of this menu
				slotChanged(slot, 1, 0);
				return super.m_6201_(amount);
			}
		}));
		this.customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, 2, 93, 41) {
			private final int slot = 2;

			@Override
			public ItemStack m_6201_(int amount) {
				// Runs before the stack leaves the slot, as every taken-from-slot procedure of this menu
				slotChanged(slot, 1, 0);
				return super.m_6201_(amount);
			}
		}));
		this.customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, 3, 82, 62) {
			private final int slot = 3;

			@Override
			public ItemStack m_6201_(int amount) {
				// Runs before the stack leaves the slot, as every taken-from-slot procedure of this menu
				slotChanged(slot, 1, 0);
				return super.m_6201_(amount);
			}
		}));
		this.customSlots.put(4, this.m_38897_(new SlotItemHandler(internal, 4, 82, 142) {
			private final int slot = 4;

			@Override
			public ItemStack m_6201_(int amount) {
				// CybercraftOutputTaken reads the result from this slot, so it runs before the result leaves it
				slotChanged(slot, 1, 0);
				return super.m_6201_(amount);
			}

			// Refusing every stack means a player cannot place anything into slot 4 by hand.
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		}));
		// Player inventory 9 to 35 becomes menu slots 5 to 31, and hotbar 0 to 8 becomes menu
		// slots 32 to 40.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The first non-null binding decides; when unbound, the menu never closes itself.
		if (this.bound) {
			if (this.boundItemMatcher != null)
				return this.boundItemMatcher.get();
			else if (this.boundBlockEntity != null)
				return AbstractContainerMenu.m_38889_(this.access, player, this.boundBlockEntity.m_58900_().m_60734_());
			else if (this.boundEntity != null)
				return this.boundEntity.m_6084_();
		}
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		Slot slot = (Slot) this.f_38839_.get(index);
		if (slot == null || !slot.m_6657_())
			return ItemStack.f_41583_;
		// A custom slot is emptied in one take of its full count. The player gets what fits, Forge
		// drops the rest, and the empty return reports that nothing is left to move.
		if (index < 5) {
			// Taking runs the slot's procedure first, as a click does
			ItemHandlerHelper.giveItemToPlayer(playerIn, slot.m_6201_(slot.m_7993_().m_41613_()));
			return ItemStack.f_41583_;
		}
		ItemStack itemstack1 = slot.m_7993_();
		ItemStack itemstack = itemstack1.m_41777_();
		// From the player's side, the custom slots are tried first, and only if nothing fits there
		// does the stack move between the main rows and the hotbar. For example, index 10 goes to
		// the hotbar, filled from its end, and index 35 goes to the main rows.
		if (!this.m_38903_(itemstack1, 0, 5, false)) {
			if (index < 5 + 27) {
				if (!this.m_38903_(itemstack1, 5 + 27, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else {
				if (!this.m_38903_(itemstack1, 5, 5 + 27, false))
					return ItemStack.f_41583_;
			}
			return ItemStack.f_41583_;
		}
		if (itemstack1.m_41613_() == 0)
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		// An unchanged count means nothing moved, so the copy is not returned.
		if (itemstack1.m_41613_() == itemstack.m_41613_())
			return ItemStack.f_41583_;
		slot.m_142406_(playerIn, itemstack1);
		return itemstack;
	}

	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// Only on the server and only when unbound. Slots are emptied with extractItem on the
		// handler, so the take hooks and their procedures do not run here.
		if (!bound && playerIn instanceof ServerPlayer serverPlayer) {
			// Slot 4 only previews the result, so it is never handed back
			for (int i = 0; i < 4; ++i)
				ItemHandlerHelper.giveItemToPlayer(serverPlayer, internal.extractItem(i, internal.getStackInSlot(i).m_41613_(), false));
		}
	}

	/**
	 * Every caller in this menu passes ctype 1; on the client this does nothing, so each procedure
	 * runs only on the server.
	 */
	private void slotChanged(int slotid, int ctype, int meta) {
		if (this.world != null && !this.world.m_5776_()) {
			if (slotid == 4 && ctype == 1)
				CybercraftOutputTakenProcedure.execute(entity, slotid);
			else if (ctype == 1)
				CybercraftInputTakenProcedure.execute(entity);
		}
	}

	@Override
	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// The event fires in both phases, so testing END runs the procedure once per tick; the
		// check is against whichever menu the player has open.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof CybercraftInterfaceMenu) {
			CybercraftInterfaceWhileThisGUIIsOpenTickProcedure.execute(entity.m_9236_(), entity);
		}
	}
}
