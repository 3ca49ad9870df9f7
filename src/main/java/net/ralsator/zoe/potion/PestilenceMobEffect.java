/*
 * A harmful mob effect with no behaviour of its own beyond m_6584_ answering true for any duration
 * and amplifier.
 */
package net.ralsator.zoe.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PestilenceMobEffect extends MobEffect {
	public PestilenceMobEffect() {
		super(MobEffectCategory.HARMFUL, -8425952);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
