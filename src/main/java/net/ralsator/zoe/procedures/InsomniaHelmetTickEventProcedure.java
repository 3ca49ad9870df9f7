/*
 * Every 20 ticks, on the side where m_5776_() is false, applies MobEffects.f_19611_ for 240 ticks
 * at amplifier 0, with the ambient flag set and visibility off.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class InsomniaHelmetTickEventProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.f_19797_ % 20 == 0 && entity instanceof LivingEntity _living && !_living.m_9236_().m_5776_()) {
			_living.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, true, false));
		}
	}
}
