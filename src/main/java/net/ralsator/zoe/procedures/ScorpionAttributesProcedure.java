/*
 * Listens for item attribute modifier events and gives each Scorpion armour piece a fixed bonus to
 * the mod's PLATING attribute while it sits in its own equipment slot. The handler forwards the
 * event and stack to a private method that matches the item and the slot type; the public
 * one-argument overload passes a null event, so it never adds a modifier.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class ScorpionAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		// Forge fires this for each stack and equipment slot, so one piece is checked once per
		// slot type.
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		// Only the copy's item is compared; the original stack is never changed here.
		ItemStack itemCopy = ItemStack.f_41583_;
		itemCopy = itemstack.m_41777_();
		if (itemCopy.m_41720_() == ZoeModItems.SCORPION_HELMET.get()) {
			// Example: the helmet in the HEAD slot adds 10 plating, but the same helmet reported
			// for CHEST adds nothing.
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.HEAD) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "scorpion", 10, AttributeModifier.Operation.ADDITION));
			}
		}
		if (itemCopy.m_41720_() == ZoeModItems.SCORPION_CHESTPLATE.get()) {
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.CHEST) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "scorpion", 15, AttributeModifier.Operation.ADDITION));
			}
		}
		if (itemCopy.m_41720_() == ZoeModItems.SCORPION_LEGGINGS.get()) {
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.LEGS) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "scorpion", 12, AttributeModifier.Operation.ADDITION));
			}
		}
		if (itemCopy.m_41720_() == ZoeModItems.SCORPION_BOOTS.get()) {
			// The boots give the smallest bonus, 7, after chest 15 and legs 12.
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.FEET) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "scorpion", 7, AttributeModifier.Operation.ADDITION));
			}
		}
	}
}
