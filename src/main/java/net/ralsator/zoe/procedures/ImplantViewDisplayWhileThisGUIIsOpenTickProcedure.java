/*
 * Mirrors another player's implants into the viewer's open menu each tick. The viewed player is
 * found by the UUID string in the viewer's viewImplantPlayerUUID capability field, which resolves
 * only on a ServerLevel. That player's 18 implants are copied into the menu slots while their
 * zHumanity values are summed. Each filled slot then gets zPlayerHumanity set to the viewed
 * player's humanity attribute value minus that sum. Implant-tagged items in the viewer's own item
 * handler get the viewed player's biotechne minus the sum. A final check on the viewed player may
 * call m_6915_ on the viewer.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantViewDisplayWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack dataChecker = ItemStack.f_41583_;
		ItemStack itemStack = ItemStack.f_41583_;
		ItemStack getItem = ItemStack.f_41583_;
		File dataStringCheck = new File("");
		JsonObject tempJSONContainer = new JsonObject();
		double implantIterator = 0;
		double sum = 0;
		double invIterator = 0;
		double implantCounter = 0;
		Entity player = null;
		// The lookup returns null rather than throwing when the stored string is not a valid UUID
		// or the level is not a ServerLevel, and a null result skips all the work below.
		player = new BiFunction<LevelAccessor, String, Entity>() {
			@Nullable
			@Override
			public Entity apply(LevelAccessor level, String uuidString) {
				if (level instanceof ServerLevel serverLevel) {
					try {
						UUID uuid = UUID.fromString(uuidString);
						return serverLevel.m_8791_(uuid);
					} catch (Exception e) {
						return null;
					}
				}
				return null;
			}
		}.apply(world, (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).viewImplantPlayerUUID);
		if (player != null) {
			// This second lookup uses the same level and UUID string as the first, so it resolves
			// the same player.
			player = new BiFunction<LevelAccessor, String, Entity>() {
				@Nullable
				@Override
				public Entity apply(LevelAccessor level, String uuidString) {
					if (level instanceof ServerLevel serverLevel) {
						try {
							UUID uuid = UUID.fromString(uuidString);
							return serverLevel.m_8791_(uuid);
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).viewImplantPlayerUUID);
			for (int index0 = 0; index0 < 18; index0++) {
				getItem = GetImplantFromArrayProcedure.execute(player, implantIterator);
				dataChecker = (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots
						? ((Slot) _slots.get((int) implantIterator)).m_7993_()
						: ItemStack.f_41583_);
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					ItemStack _setstack = getItem.m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get((int) implantIterator)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
				// The total is read from the viewed player's stacks, not from the copies placed in
				// the menu.
				sum = sum + getItem.m_41784_().m_128459_("zHumanity");
				implantIterator = implantIterator + 1;
			}
			implantIterator = 0;
			// A second pass is needed because the total is only known once all 18 slots are
			// filled. With a humanity attribute value of 100 and implants summing to 35, every
			// non-empty slot gets zPlayerHumanity 65.
			for (int index1 = 0; index1 < 18; index1++) {
				dataChecker = (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots
						? ((Slot) _slots.get((int) implantIterator)).m_7993_()
						: ItemStack.f_41583_);
				if (!dataChecker.m_41619_())
					dataChecker.m_41784_().m_128347_("zPlayerHumanity", ((LivingEntity) player)
							.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() - sum);
				implantIterator = implantIterator + 1;
			}
			// sum is reused here: with biotechne 50 and the same total of 35, the viewer's
			// inventory implants below receive 15.
			sum = (player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).biotechne - sum;
			{
				AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
				entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
				if (_iitemhandlerref.get() != null) {
					// invIterator advances on every slot, tagged or not, so it stays equal to
					// index2 and each write targets the slot just inspected.
					for (int index2 = 0; index2 < _iitemhandlerref.get().getSlots(); index2++) {
						itemStack = _iitemhandlerref.get().getStackInSlot(index2).m_41777_();
						if (itemStack.m_204117_(ItemTags.create(new ResourceLocation("zoe:implant")))) {
							getItem = (new Object() {
								public ItemStack getItemStack(int sltid, Entity entity) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> _retval.set(capability.getStackInSlot(sltid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack((int) invIterator, entity));
							// The stack is read again from the handler and written back as one
							// item with zPlayerHumanity updated, but only when the handler is an
							// IItemHandlerModifiable.
							getItem.m_41784_().m_128347_("zPlayerHumanity", sum);
							final int _slotid = (int) invIterator;
							final ItemStack _setstack = getItem.m_41777_();
							_setstack.m_41764_(1);
							entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSetSlot) {
									_modHandlerEntSetSlot.setStackInSlot(_slotid, _setstack);
								}
							});
						}
						invIterator = invIterator + 1;
					}
				}
			}
			// The viewer's m_6915_ is called only when the viewed player is someone else and
			// player.m_20159_() is false.
			if (player != entity && !player.m_20159_()) {
				if (entity instanceof Player _player)
					_player.m_6915_();
			}
		}
	}
}
