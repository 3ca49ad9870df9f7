/*
 * Adds a zoe sabotage modifier to THE_WELDER while it sits in the main hand. The amount is the
 * stack's zWelderCharge, capped at 50 and divided by 10, applied as MULTIPLY_TOTAL. The modifier
 * uses a fixed UUID, so each event names the same modifier. The work happens only when an
 * ItemAttributeModifierEvent is present; the public overload passes null and so does nothing.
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
public class TheWelderAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack itemCopy = ItemStack.f_41583_;
		itemCopy = itemstack.m_41777_();
		if (itemCopy.m_41720_() == ZoeModItems.THE_WELDER.get()) {
			if (event instanceof ItemAttributeModifierEvent _ae) {
				// Example: a charge of 30 gives 3.0 and a charge of 80 is capped to 50, giving
				// 5.0. Under MULTIPLY_TOTAL the total is multiplied by one plus that amount.
				if (_ae.getSlotType() == EquipmentSlot.MAINHAND) {
					// Sabotage bonus scales with the stored charge, capped at 50
					_ae.addModifier(ZoeModAttributes.SABOTAGE.get(),
							new AttributeModifier(UUID.fromString("8b9e4e95-4db7-4607-8a0e-af2a629c0db0"), "welder", Math.min(50, itemCopy.m_41784_().m_128459_("zWelderCharge")) / 10, AttributeModifier.Operation.MULTIPLY_TOTAL));
				}
			}
		}
	}
}
