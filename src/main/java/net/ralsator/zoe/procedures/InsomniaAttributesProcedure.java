/*
 * Adds plating to the four insomnia armour pieces through Forge's item attribute modifier event.
 * Each piece adds a fixed PLATING amount, and only when the event is for its own equipment slot:
 * helmet 6, chestplate 14, leggings 10 and boots 3, so a full set gives 33. Each piece uses its
 * own fixed UUID, so its modifier has the same identity every time the event fires.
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
public class InsomniaAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		// Without an event none of the pattern checks match, so this overload adds no modifiers.
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack itemCopy = ItemStack.f_41583_;
		itemCopy = itemstack.m_41777_();
		// The checks are separate ifs, but an item matches at most one piece, so at most one
		// modifier is added per event.
		if (itemCopy.m_41720_() == ZoeModItems.INSOMNIA_HELMET.get()) {
			// Events for any other slot type add nothing for this piece.
			if (event instanceof ItemAttributeModifierEvent _event && _event.getSlotType() == EquipmentSlot.HEAD)
				_event.addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "insomnia", 6, AttributeModifier.Operation.ADDITION));
		}
		if (itemCopy.m_41720_() == ZoeModItems.INSOMNIA_CHESTPLATE.get()) {
			if (event instanceof ItemAttributeModifierEvent _event && _event.getSlotType() == EquipmentSlot.CHEST)
				_event.addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "insomnia", 14, AttributeModifier.Operation.ADDITION));
		}
		if (itemCopy.m_41720_() == ZoeModItems.INSOMNIA_LEGGINGS.get()) {
			if (event instanceof ItemAttributeModifierEvent _event && _event.getSlotType() == EquipmentSlot.LEGS)
				_event.addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "insomnia", 10, AttributeModifier.Operation.ADDITION));
		}
		if (itemCopy.m_41720_() == ZoeModItems.INSOMNIA_BOOTS.get()) {
			if (event instanceof ItemAttributeModifierEvent _event && _event.getSlotType() == EquipmentSlot.FEET)
				_event.addModifier(ZoeModAttributes.PLATING.get(),
						new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "insomnia", 3, AttributeModifier.Operation.ADDITION));
		}
	}
}
