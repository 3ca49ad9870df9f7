/*
 * Halves incoming damage for an entity wearing the full tyrant set. The head, chest, legs and feet
 * slots must each hold the matching tyrant item, and then the amount on the LivingHurtEvent is
 * rewritten.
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
public class TyrantDamageReductionProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		// The null checks keep the handler from reaching the slot lookups without an entity.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity(), event.getAmount());
		}
	}

	public static void execute(Entity entity, double amount) {
		execute(null, entity, amount);
	}

	/**
	 * When called with a null event, the armor checks still run, but nothing changes because the
	 * amount is only written back through the event.
	 */
	private static void execute(@Nullable Event event, Entity entity, double amount) {
		if (entity == null)
			return;
		// All four slots must match. Wearing three pieces leaves the damage untouched.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_HELMET.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_CHESTPLATE.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_LEGGINGS.get())
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_BOOTS.get())) {
			// The amount comes from getAmount at dispatch time. For example, 7 becomes 3.5 as a
			// float, and any later handler sees the halved value.
			if (event instanceof LivingHurtEvent _hurt)
				_hurt.setAmount((float) (amount / 2));
		}
	}
}
