package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class DiasporaOnCritProcedure {
	/**
	 * Needs the attacker to wear the full Diaspora set in matching slots. The target then gets
	 * Mining Fatigue IV and Weakness IV (amplifier 3) for 10 ticks, half a second, with no
	 * particles. This runs server side only, and non-living targets are ignored.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY).getItem() == ZoeModItems.DIASPORA_HELMET.get()) {
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() == ZoeModItems.DIASPORA_CHESTPLATE.get()) {
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.LEGS) : ItemStack.EMPTY).getItem() == ZoeModItems.DIASPORA_LEGGINGS.get()) {
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.FEET) : ItemStack.EMPTY).getItem() == ZoeModItems.DIASPORA_BOOTS.get()) {
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 10, 3, false, false));
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 10, 3, false, false));
					}
				}
			}
		}
	}
}
