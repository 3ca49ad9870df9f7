/*
 * Applies two short effects to entity when sourceentity wears the full Diaspora set, checked from
 * head to feet, each slot holding its own piece. entity must be a LivingEntity for which
 * m_9236_().m_5776_() is false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class DiasporaOnCritProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A sourceentity that is not a LivingEntity reads as the empty stack here, so it never
		// passes.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_HELMET.get()) {
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_CHESTPLATE.get()) {
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_LEGGINGS.get()) {
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_BOOTS.get()) {
						// Both effects last 10 ticks at amplifier 3, with both boolean flags
						// false.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 10, 3, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 3, false, false));
					}
				}
			}
		}
	}
}
