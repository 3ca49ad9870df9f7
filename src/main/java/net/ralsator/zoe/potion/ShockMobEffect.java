/*
 * A neutral mob effect whose m_6742_ hands the affected entity's level, x, y and z, the entity
 * itself and the amplifier to ShockOnEffectActiveTickProcedure. m_6584_ answers true for every
 * duration and amplifier.
 */
package net.ralsator.zoe.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.zoe.procedures.ShockOnEffectActiveTickProcedure;

public class ShockMobEffect extends MobEffect {
	public ShockMobEffect() {
		super(MobEffectCategory.NEUTRAL, -13501);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		ShockOnEffectActiveTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity,
				amplifier);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
