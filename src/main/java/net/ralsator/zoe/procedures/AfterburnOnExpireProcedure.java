/*
 * On expiry, a living entity for which m_9236_().m_5776_() is false gets effect f_19613_ for 60
 * ticks, with the amplifier EnhancerAmplifierReturnProcedure computes for the Afterburn item.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class AfterburnOnExpireProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The int cast truncates, so 1.9 becomes amplifier 1, and both false flags make the effect
		// non-ambient and hidden.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, (int) EnhancerAmplifierReturnProcedure.execute(entity, new ItemStack(ZoeModItems.AFTERBURN.get())), false, false));
	}
}
