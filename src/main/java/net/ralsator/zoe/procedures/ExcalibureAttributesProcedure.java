/*
 * Adds three attribute modifiers whenever an EXCALIBURE stack is evaluated for the MAINHAND slot:
 * a bonus to f_22279_ taken from the stack's zExcalibureCharge tag, a flat -1 on f_22283_, and +1
 * entity reach. ExcalibureOnAttackProcedure raises that charge, so the bonus grows as the item is
 * used.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class ExcalibureAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, (event.getItemStack()));
	}

	/**
	 * With no event passed, the instanceof test in the private overload fails and no modifiers are
	 * added.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack selectedItemstack = ItemStack.f_41583_;
		selectedItemstack = itemstack.m_41777_();
		// Other slot types get nothing, so all three modifiers exist only for MAINHAND.
		if (selectedItemstack.m_41720_() == ZoeModItems.EXCALIBURE.get() && event instanceof ItemAttributeModifierEvent _modifierEvent
				&& _modifierEvent.getSlotType() == EquipmentSlot.MAINHAND) {
			// The bonus is charge/100 capped at 0.1: a charge of 5 gives 0.05, and any charge of
			// 10 or more gives 0.1. The first two modifiers share one UUID but sit on different
			// attributes.
			_modifierEvent.addModifier(Attributes.f_22279_, new AttributeModifier(UUID.fromString("1c526d41-57eb-4109-86e8-97a899f63f57"), "excalibure", Math.min(0.1, selectedItemstack.m_41784_().m_128459_("zExcalibureCharge") / 100), AttributeModifier.Operation.ADDITION));
			_modifierEvent.addModifier(Attributes.f_22283_, new AttributeModifier(UUID.fromString("1c526d41-57eb-4109-86e8-97a899f63f57"), "excalibure", -1, AttributeModifier.Operation.ADDITION));
			_modifierEvent.addModifier(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(UUID.fromString("f39b9727-2099-4586-b55c-ccc35624607c"), "excalibure", 1, AttributeModifier.Operation.ADDITION));
		}
	}
}
