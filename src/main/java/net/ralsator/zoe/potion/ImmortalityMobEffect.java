package net.ralsator.zoe.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial marker effect, applied for one tick by TwistedSpiritOnDeathProcedure when death is
 * cheated. It has no m_6742_ override, so it does nothing per tick itself.
 */
public class ImmortalityMobEffect extends MobEffect {
	public ImmortalityMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -1);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
