/*
 * On each call, and only when the level's m_5776_ is false, reads an afterburn counter from the
 * entity's persistent data. While the counter is positive, it applies a 2-tick MobEffects.f_19617_
 * and lowers the counter by one. Once the counter reaches zero, it resets the paired amplifier.
 * Both keys are derived from the afterburn item's registry name, so any code that sets them must
 * build the same names.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;

public class AfterburnOnTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack enhancer = ItemStack.f_41583_;
		String enhancerAmplifier = "";
		String enhancerDuration = "";
		String enhancerLogic = "";
		if (!world.m_5776_()) {
			enhancer = new ItemStack(ZoeModItems.AFTERBURN.get());
			// The keys come from the registry id with ':' replaced by '_': an id ns:name gives
			// ns_name_amplifier, ns_name_duration and ns_name.
			enhancerAmplifier = ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_") + "_amplifier";
			enhancerDuration = ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_") + "_duration";
			enhancerLogic = ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_");
			// Example: a duration of 3 applies the effect on three calls and leaves the counter at
			// 0. The fourth call then zeroes the amplifier. The amplifier is truncated by the int
			// cast.
			if (entity.getPersistentData().m_128459_(enhancerDuration) > 0) {
				if (entity instanceof LivingEntity _livingEntity7 && !_livingEntity7.m_9236_().m_5776_())
					_livingEntity7.m_7292_(new MobEffectInstance(MobEffects.f_19617_, (int) 2,
							(int) (entity.getPersistentData().m_128459_(enhancerAmplifier)), (false), (false)));
				entity.getPersistentData().m_128347_(enhancerDuration, (entity.getPersistentData().m_128459_(enhancerDuration) - 1));
			} else {
				entity.getPersistentData().m_128347_(enhancerAmplifier, 0);
			}
		}
	}
}
