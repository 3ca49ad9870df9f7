/*
 * Attaches attribute modifiers to the four tyrant armor pieces whenever Forge asks for an item's
 * attribute modifiers. A piece receives its modifiers only when the queried slot is its own. Each
 * piece gets a flat plating bonus (helmet 16, chestplate 22, leggings 19, boots 11), a flat
 * discharge bonus of 5, and a MULTIPLY_TOTAL change to Attributes.f_22279_ (helmet and boots -0.1,
 * chestplate -0.25, leggings -0.175). The three modifiers of one piece share one fixed UUID, and
 * each piece has its own UUID.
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

/**
 * Registered on the default game bus, where ItemAttributeModifierEvent is posted.
 */
@Mod.EventBusSubscriber
public class TyrantAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * With a null event every branch fails its instanceof test, so a direct call adds nothing.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack i = ItemStack.f_41583_;
		// Only the item of i is compared, so the stack's count and tag play no part in the result.
		i = itemstack.m_41777_();
		// The slot test matters because the event is posted for each slot. Without it, the
		// helmet's bonuses would also apply in other slots, such as the hand.
		if ((i).m_41720_() == ZoeModItems.TYRANT_HELMET.get() && event instanceof ItemAttributeModifierEvent _eventAIM
				&& _eventAIM.getSlotType() == EquipmentSlot.HEAD) {
			// Plating and discharge reuse this piece's UUID under different attributes, while
			// other pieces use other UUIDs. As a result, the bonuses of all four pieces add up: a
			// full set gives plating 68 and discharge 20.
			_eventAIM.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "tyrant", 16, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(ZoeModAttributes.DISCHARGE.get(),
					new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "tyrant", 5, AttributeModifier.Operation.ADDITION));
			// MULTIPLY_TOTAL multiplies by one plus the amount. For a full set that gives 0.9 ×
			// 0.75 × 0.825 × 0.9 ≈ 0.50, so roughly half of the base value remains.
			_eventAIM.addModifier(Attributes.f_22279_,
					new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "tyrant", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if ((i).m_41720_() == ZoeModItems.TYRANT_CHESTPLATE.get() && event instanceof ItemAttributeModifierEvent _eventAIM
				&& _eventAIM.getSlotType() == EquipmentSlot.CHEST) {
			_eventAIM.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "tyrant", 22, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(ZoeModAttributes.DISCHARGE.get(),
					new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "tyrant", 5, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(Attributes.f_22279_,
					new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "tyrant", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if ((i).m_41720_() == ZoeModItems.TYRANT_LEGGINGS.get() && event instanceof ItemAttributeModifierEvent _eventAIM
				&& _eventAIM.getSlotType() == EquipmentSlot.LEGS) {
			_eventAIM.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "tyrant", 19, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(ZoeModAttributes.DISCHARGE.get(),
					new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "tyrant", 5, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(Attributes.f_22279_,
					new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "tyrant", -0.175, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if ((i).m_41720_() == ZoeModItems.TYRANT_BOOTS.get() && event instanceof ItemAttributeModifierEvent _eventAIM
				&& _eventAIM.getSlotType() == EquipmentSlot.FEET) {
			_eventAIM.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "tyrant", 11, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(ZoeModAttributes.DISCHARGE.get(),
					new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "tyrant", 5, AttributeModifier.Operation.ADDITION));
			_eventAIM.addModifier(Attributes.f_22279_,
					new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "tyrant", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
	}
}
