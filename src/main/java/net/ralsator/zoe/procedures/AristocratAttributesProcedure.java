/*
 * Adds PLATING bonuses to the four aristocrat armor pieces while Forge gathers an item stack's
 * attribute modifiers. Each piece gets its own UUID and an ADDITION amount: helmet 3, chestplate
 * 8, leggings 7, boots 2. A full set therefore totals 20. Each bonus is added only when the
 * event's slot is the one matching that piece.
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
public class AristocratAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * With a null event, every condition below fails its instanceof test, so this call adds
	 * nothing.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack container = ItemStack.f_41583_;
		container = itemstack.m_41777_();
		// The slot test keeps a piece from adding its bonus when the event queries any other slot.
		// For example, a helmet asked about CHEST gets nothing.
		if (((container).m_41720_() == ZoeModItems.ARISTOCRAT_HELMET.get()) && event instanceof ItemAttributeModifierEvent _attrSetEvt && (_attrSetEvt.getSlotType() == EquipmentSlot.HEAD)) {
			_attrSetEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "aristocrat", 3, AttributeModifier.Operation.ADDITION));
		}
		if (((container).m_41720_() == ZoeModItems.ARISTOCRAT_CHESTPLATE.get()) && event instanceof ItemAttributeModifierEvent _attrSetEvt && (_attrSetEvt.getSlotType() == EquipmentSlot.CHEST)) {
			_attrSetEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "aristocrat", 8, AttributeModifier.Operation.ADDITION));
		}
		if (((container).m_41720_() == ZoeModItems.ARISTOCRAT_LEGGINGS.get()) && event instanceof ItemAttributeModifierEvent _attrSetEvt && (_attrSetEvt.getSlotType() == EquipmentSlot.LEGS)) {
			_attrSetEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "aristocrat", 7, AttributeModifier.Operation.ADDITION));
		}
		if (((container).m_41720_() == ZoeModItems.ARISTOCRAT_BOOTS.get()) && event instanceof ItemAttributeModifierEvent _attrSetEvt && (_attrSetEvt.getSlotType() == EquipmentSlot.FEET)) {
			_attrSetEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "aristocrat", 2, AttributeModifier.Operation.ADDITION));
		}
	}
}
