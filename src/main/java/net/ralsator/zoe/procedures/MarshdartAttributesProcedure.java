/*
 * Adds armour bonuses to the four Marshdart pieces whenever an item's attribute modifiers are
 * gathered. Each piece adds a fixed PLATING amount and a 25% swim-speed multiplier, but only when
 * checked for its own slot.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Registered on the default Forge bus, where ItemAttributeModifierEvent is posted.
 */
@Mod.EventBusSubscriber
public class MarshdartAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * With a null event every branch's instanceof check fails, so this overload adds nothing.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack item = ItemStack.f_41583_;
		item = itemstack.m_41777_();
		// The slot check keeps the bonuses off when the piece is held in a hand. Plating totals 5
		// + 15 + 8 + 3 = 31 for the full set.
		if (item.m_41720_() == (ZoeModItems.MARSHDART_HELMET.get()) && event instanceof ItemAttributeModifierEvent _attrEvt
				&& _attrEvt.getSlotType() == EquipmentSlot.HEAD) {
			_attrEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "marshdart", 5, AttributeModifier.Operation.ADDITION));
			// MULTIPLY_TOTAL multiplies by 1 + amount per modifier, so wearing all four pieces
			// gives swim speed × 1.25^4 ≈ 2.44.
			_attrEvt.addModifier(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("e00361ef-ae5d-4966-a4db-c9cfefbaf682"), "marshdart", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (item.m_41720_() == (ZoeModItems.MARSHDART_CHESTPLATE.get()) && event instanceof ItemAttributeModifierEvent _attrEvt
				&& _attrEvt.getSlotType() == EquipmentSlot.CHEST) {
			_attrEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "marshdart", 15, AttributeModifier.Operation.ADDITION));
			_attrEvt.addModifier(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("d25dddb3-2d65-4f89-af94-f0ecbb16dee0"), "marshdart", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (item.m_41720_() == (ZoeModItems.MARSHDART_LEGGINGS.get()) && event instanceof ItemAttributeModifierEvent _attrEvt
				&& _attrEvt.getSlotType() == EquipmentSlot.LEGS) {
			_attrEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "marshdart", 8, AttributeModifier.Operation.ADDITION));
			_attrEvt.addModifier(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("c56bfb5e-eb96-4563-ba51-41f1c0cbdcc7"), "marshdart", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
		if (item.m_41720_() == (ZoeModItems.MARSHDART_BOOTS.get()) && event instanceof ItemAttributeModifierEvent _attrEvt
				&& _attrEvt.getSlotType() == EquipmentSlot.FEET) {
			_attrEvt.addModifier(ZoeModAttributes.PLATING.get(),
					new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "marshdart", 3, AttributeModifier.Operation.ADDITION));
			_attrEvt.addModifier(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(UUID.fromString("6fd2df13-30a5-465b-a610-d89a4cc9fc15"), "marshdart", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));
		}
	}
}
