/*
 * Keeps an effect on an entity while a duration counter in its persistent data stays positive,
 * reading keys built from the Iridessa Folis item's registry name.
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

public class IridessaFolisOnTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String enhancerAmplifier = "";
		String enhancerDuration = "";
		ItemStack enhancer = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			enhancer = new ItemStack(ZoeModItems.IRIDESSA_FOLIS.get());
			// Keys come from the registry name with ':' replaced by '_' plus a suffix, so a name
			// a:b yields a_b_amplifier and a_b_duration.
			enhancerAmplifier = (ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString()).replace(":", "_") + "_amplifier";
			enhancerDuration = (ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString()).replace(":", "_") + "_duration";
			if (entity.getPersistentData().m_128459_(enhancerDuration) > 0) {
				// The effect lasts only 2 ticks and is applied again on each call, with the stored
				// amplifier truncated to int so that 1.9 becomes 1; the counter then drops by one,
				// so a duration of 40 gives 40 calls with the effect.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 2, (int) entity.getPersistentData().m_128459_(enhancerAmplifier), false, false));
				entity.getPersistentData().m_128347_(enhancerDuration, (entity.getPersistentData().m_128459_(enhancerDuration) - 1));
			}
		}
	}
}
