/*
 * Raises the damage dealt by small entities wearing all four pieces of the set by half. The Forge
 * hurt handler passes the event, the damage source's attacker and the amount to the private
 * execute. That method checks the attacker's m_20206_ value and its four armor slots, then writes
 * the new amount back into the event. The public two-argument execute passes a null event, so it
 * runs the same checks but cannot change any damage.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class MarshdartDamageIncreaseAbilityProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker from m_7639_ can be null, and execute then returns without touching the
			// event.
			execute(event, event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(Entity sourceentity, double amount) {
		execute(null, sourceentity, amount);
	}

	/**
	 * An attacker that is not a LivingEntity is compared against the empty stack in every slot, so
	 * it never matches the set items and its damage is unchanged.
	 */
	private static void execute(@Nullable Event event, Entity sourceentity, double amount) {
		if (sourceentity == null)
			return;

		// small attackers wearing the full set deal 50% more damage
		if (sourceentity.m_20206_() <= 1
				&& (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_HELMET.get())
						&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_CHESTPLATE.get())
						&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_LEGGINGS.get())
						&& ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_BOOTS.get()))) {
			// The multiplier applies to the amount captured when the handler ran, so a hit of 4.0
			// becomes 6.0.
			if (event instanceof LivingHurtEvent _hurt)
				_hurt.setAmount((float) (amount * 1.5));
		}
	}
}
