/*
 * On the server, once every 20 ticks, gives an entity wearing this set's helmet, chestplate and
 * leggings a short effect, but only if its m_20206_ value is at most 1. The boots slot is not part
 * of this check. A non-living entity is compared against the empty stack in each slot, so it never
 * matches.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModItems;

public class MarshdartBootsTickEventProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// once per second, while wearing helmet, chestplate and leggings of the set
		if (!world.m_5776_() && (entity.f_19797_ % 20 == 0)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_HELMET.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_CHESTPLATE.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.MARSHDART_LEGGINGS.get()))) {
			// The effect lasts 25 ticks, five more than the 20-tick check interval, so it is
			// renewed before it runs out while the conditions hold. Amplifier 0 with both flags
			// false keeps it at its base level, neither ambient nor visible.
			if (((entity.m_20206_() <= 1) == true) && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 25, 0, (false), (false)));
		}
	}
}
