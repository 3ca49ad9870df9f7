/*
 * Listens for item attribute modifier events and gives each Sentress armour piece three modifiers
 * while it is in its matching slot: added DISCHARGE, added PLATING and a MULTIPLY_TOTAL penalty on
 * the Attributes field f_22279_. A private method matches item and slot type; the public
 * one-argument overload passes a null event and so adds nothing. A full set sums to 39 discharge
 * and 17 plating.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class SentressAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack itemCopy = ItemStack.f_41583_;
		// Matching is done on the copy's item only, so stack count and tags make no difference.
		itemCopy = itemstack.m_41777_();
		if (itemCopy.m_41720_() == ZoeModItems.SENTRESS_HELMET.get()) {
			// Each piece applies only in its own slot type, so the same item reported for another
			// slot gains nothing.
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.HEAD) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.DISCHARGE.get(),
						new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "sentress", 7, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "sentress", 3, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22279_,
						new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "sentress", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		// The chestplate carries the largest values: 15 discharge, 7 plating and a -0.15
		// multiplier.
		if (itemCopy.m_41720_() == ZoeModItems.SENTRESS_CHESTPLATE.get()) {
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.CHEST) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.DISCHARGE.get(),
						new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "sentress", 15, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "sentress", 7, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22279_,
						new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "sentress", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		// Leggings give 12 discharge, 5 plating and -0.1.
		if (itemCopy.m_41720_() == ZoeModItems.SENTRESS_LEGGINGS.get()) {
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.LEGS) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.DISCHARGE.get(),
						new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "sentress", 12, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "sentress", 5, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22279_,
						new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "sentress", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		// Boots give 5 discharge, 2 plating and -0.05, the same multiplier as the helmet.
		if (itemCopy.m_41720_() == ZoeModItems.SENTRESS_BOOTS.get()) {
			if (event instanceof ItemAttributeModifierEvent && ((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.FEET) {
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.DISCHARGE.get(),
						new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "sentress", 5, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "sentress", 2, AttributeModifier.Operation.ADDITION));
				((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22279_,
						new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "sentress", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
	}
}
