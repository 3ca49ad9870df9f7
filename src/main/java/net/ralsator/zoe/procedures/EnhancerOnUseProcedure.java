/*
 * When an entity finishes using an item tagged zoe:enhancer on the server, records its effect in
 * the entity's persistent data under keys built from the item's registry id. Injections give
 * duration 600 and amplifier 2, take one from the first matching inventory slot and give a player
 * a syringe back; powders give 300 and 4. Duration, initial duration and amplifier add up across
 * uses.
 */
package net.ralsator.zoe.procedures;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Subscribes onUseItemFinish to LivingEntityUseItemEvent.Finish, so each completed item use passes
 * through here.
 */
@Mod.EventBusSubscriber
public class EnhancerOnUseProcedure {
	@SubscribeEvent
	public static void onUseItemFinish(LivingEntityUseItemEvent.Finish event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getItem());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		execute(null, world, entity, itemstack);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double i = 0;
		double duration = 0;
		double amplifier = 0;
		String amplifierKey = "";
		String durationKey = "";
		String logicKey = "";
		String initialDurationKey = "";
		if (!world.m_5776_()) {
			if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:enhancer")))) {
				// Keys come from the registry id with ':' replaced by '_'; for example
				// zoe:foo_injection gives zoe_foo_injection_amplifier.
				amplifierKey = ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().replace(":", "_") + "_amplifier";
				durationKey = ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().replace(":", "_") + "_duration";
				initialDurationKey = ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().replace(":", "_") + "_duration_init";
				logicKey = ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().replace(":", "_");
				if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:injection")))) {
					// Only the three numeric keys drop _injection, so they are shared with any
					// item whose id matches without it, while logicKey keeps the full name.
					amplifierKey = amplifierKey.replace("_injection", "");
					durationKey = durationKey.replace("_injection", "");
					initialDurationKey = initialDurationKey.replace("_injection", "");
					duration = 600;
					amplifier = 2;
					AtomicReference<IItemHandler> _iitemhandlerref = new AtomicReference<>();
					entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(_iitemhandlerref::set);
					if (_iitemhandlerref.get() != null) {
						// i advances alongside _idx on every unmatched slot, so both hold the same
						// index when a match is found.
						for (int _idx = 0; _idx < _iitemhandlerref.get().getSlots(); _idx++) {
							ItemStack itemstackiterator = _iitemhandlerref.get().getStackInSlot(_idx).m_41777_();
							if (itemstackiterator.m_41720_() == itemstack.m_41720_()) {
								int _slotid = (int) i;
								ItemStack _setstack = itemstackiterator.m_41777_();
								// The slot gets a copy with its count lowered by one; a count of 1
								// leaves a count of 0.
								_setstack.m_41764_(itemstackiterator.m_41613_() - 1);
								entity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									if (capability instanceof IItemHandlerModifiable _modHandlerEnf)
										_modHandlerEnf.setStackInSlot(_slotid, _setstack);
								});
								if (entity instanceof Player _player) {
									ItemStack _syringeStack = new ItemStack(ZoeModItems.SYRINGE.get());
									_syringeStack.m_41764_(1);
									ItemHandlerHelper.giveItemToPlayer(_player, _syringeStack);
								}
								// Only the first matching slot is reduced, and only one syringe is
								// given.
								break;
							}
							i = i + 1;
						}
					}
				} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:powder")))) {
					duration = 300;
					amplifier = 4;
				}
				// The flag is set only when the stored duration is zero or less, so a repeat use
				// while time remains does not set it again.
				if (entity.getPersistentData().m_128459_(durationKey) <= 0) {
					entity.getPersistentData().m_128379_(logicKey, (true));
				}
				// Values accumulate; with 200 duration left, an injection stores 800. An item with
				// neither tag adds 0 but can still set the flag.
				entity.getPersistentData().m_128347_(durationKey, duration + entity.getPersistentData().m_128459_(durationKey));
				entity.getPersistentData().m_128347_(initialDurationKey, duration + entity.getPersistentData().m_128459_(initialDurationKey));
				entity.getPersistentData().m_128347_(amplifierKey, amplifier + entity.getPersistentData().m_128459_(amplifierKey));
			}
		}
	}
}
