/*
 * Per-tick effect of the thermostatic injection implant on its wearer. When m_20077_ holds and the
 * stack's zCooldown is at or below zero, it grants MobEffects.f_19607_ for 20 ticks per zQuality
 * and sets zCooldown to 40 per zQuality; quality 1.5, for example, gives 30 ticks and a cooldown
 * of 60. It also clears a positive m_20094_ and resets a positive m_146888_ to zero. The effect is
 * applied only on the server side.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class ThermostaticInjectionOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		ArrayList<ItemStack> itemStacks = new ArrayList<>();
		double implantIndex = 0;
		double quality = 0;
		chosenImplant = implant;
		quality = chosenImplant.m_41784_().m_128459_("zQuality");
		// Stacks of any other item are ignored, and the passed stack's data is written to
		// directly.
		if (chosenImplant.m_41720_() == ZoeModItems.THERMOSTATIC_INJECTION.get()) {
			if (entity.m_20077_() && chosenImplant.m_41784_().m_128459_("zCooldown") <= 0) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, (int) (20 * chosenImplant.m_41784_().m_128459_("zQuality")), 0, false, false));
				chosenImplant.m_41784_().m_128347_("zCooldown", 40 * chosenImplant.m_41784_().m_128459_("zQuality"));
			}
			if (entity.m_20094_() > 0)
				entity.m_20095_();
			if (entity.m_146888_() > 0)
				entity.m_146917_(0);
		}
	}
}
