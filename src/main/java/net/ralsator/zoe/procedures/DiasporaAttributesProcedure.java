/*
 * Adds attribute modifiers to the four Diaspora armor pieces when ItemAttributeModifierEvent fires
 * for them. Each piece gets three modifiers, on SABOTAGE, PLATING and Attributes.f_22279_, only
 * when the event's slot is that piece's own slot. A piece's three modifiers share one UUID, and
 * each piece has its own. The stack is read only for its item.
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
public class DiasporaAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		// The event is forwarded so the body can read its slot and add modifiers to it; without it
		// nothing can be added.
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		// With a null event the slot falls back to MAINHAND, which equals none of HEAD, CHEST,
		// LEGS or FEET, so this entry adds nothing.
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack itemCop = ItemStack.f_41583_;
		itemCop = itemstack.m_41777_();
		if (itemCop.m_41720_() == ZoeModItems.DIASPORA_HELMET.get()) {
			// Helmet: SABOTAGE +5 and PLATING +4 are added flat, and f_22279_ gets MULTIPLY_TOTAL
			// -0.025, which scales it by 0.975.
			if ((event instanceof ItemAttributeModifierEvent _itemEvent ? _itemEvent.getSlotType() : EquipmentSlot.MAINHAND) == EquipmentSlot.HEAD) {
				// Each addModifier call repeats the event type test, which already passed in the
				// slot check above, so all three modifiers are added together.
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.SABOTAGE.get(),
							new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "diaspora", 5, AttributeModifier.Operation.ADDITION));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.PLATING.get(),
							new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "diaspora", 4, AttributeModifier.Operation.ADDITION));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(Attributes.f_22279_, new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "diaspora", -0.025, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		if (itemCop.m_41720_() == ZoeModItems.DIASPORA_CHESTPLATE.get()) {
			// Chest and legs scale SABOTAGE by MULTIPLY_TOTAL 0.125, where the helmet and boots
			// add a flat 5.
			if ((event instanceof ItemAttributeModifierEvent _itemEvent ? _itemEvent.getSlotType() : EquipmentSlot.MAINHAND) == EquipmentSlot.CHEST) {
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.SABOTAGE.get(),
							new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "diaspora", 0.125, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.PLATING.get(),
							new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "diaspora", 10, AttributeModifier.Operation.ADDITION));
				// With a full set the f_22279_ factors multiply: 0.975 * 0.925 * 0.95 * 0.975 ≈
				// 0.835, and PLATING adds 4 + 10 + 8 + 3 = 25.
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(Attributes.f_22279_, new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "diaspora", -0.075, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		if (itemCop.m_41720_() == ZoeModItems.DIASPORA_LEGGINGS.get()) {
			if ((event instanceof ItemAttributeModifierEvent _itemEvent ? _itemEvent.getSlotType() : EquipmentSlot.MAINHAND) == EquipmentSlot.LEGS) {
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.SABOTAGE.get(),
							new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "diaspora", 0.125, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.PLATING.get(),
							new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "diaspora", 8, AttributeModifier.Operation.ADDITION));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(Attributes.f_22279_, new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "diaspora", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
		if (itemCop.m_41720_() == ZoeModItems.DIASPORA_BOOTS.get()) {
			// Boots match the helmet's SABOTAGE +5 and f_22279_ -0.025 but add only 3 PLATING.
			if ((event instanceof ItemAttributeModifierEvent _itemEvent ? _itemEvent.getSlotType() : EquipmentSlot.MAINHAND) == EquipmentSlot.FEET) {
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.SABOTAGE.get(),
							new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "diaspora", 5, AttributeModifier.Operation.ADDITION));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(ZoeModAttributes.PLATING.get(),
							new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "diaspora", 3, AttributeModifier.Operation.ADDITION));
				if (event instanceof ItemAttributeModifierEvent _itemEvent)
					_itemEvent.addModifier(Attributes.f_22279_, new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "diaspora", -0.025, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
	}
}
