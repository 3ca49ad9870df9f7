/*
 * Runs each tick for an entity dosed with glexcetrin, using persistent-data entries whose names
 * are derived from the item's registry id. While the stored duration is positive, it reapplies
 * three short effects at the stored amplifier, sometimes teleports the entity to a random nearby
 * spot, and counts the duration down by one. Nothing runs when world.m_5776_() is true or when the
 * duration is not positive.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;

public class GlexcetrinOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String enhancerAmplifier = "";
		String enhancerDuration = "";
		ItemStack enhancer = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			enhancer = new ItemStack(ZoeModItems.GLEXCETRIN.get());
			// The key comes from the registry id with ':' replaced by '_', so an id of the form
			// ns:name becomes ns_name_amplifier. Whatever starts the effect must write these exact
			// keys for this method to find them.
			enhancerAmplifier = ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_") + "_amplifier";
			enhancerDuration = ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_") + "_duration";
			// A zero or negative duration skips the whole block, so the effects stop on the tick
			// after the counter runs out.
			if (entity.getPersistentData().m_128459_(enhancerDuration) > 0) {
				// Each effect lasts only 2 ticks and is renewed every active tick, so it lapses
				// almost at once when the counter stops. The stored double amplifier is truncated
				// to int.
				if (entity instanceof LivingEntity _livingEntity4 && !_livingEntity4.m_9236_().m_5776_())
					_livingEntity4.m_7292_(new MobEffectInstance(MobEffects.f_19591_, (int) 2, (int) entity.getPersistentData().m_128459_(enhancerAmplifier), (false), (false)));
				// A random integer is drawn between 1 and 100, so the teleport fires on roughly
				// one tick in a hundred.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 100)) {
					Entity targetEntity = entity;
					targetEntity.m_6021_(x + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), y + Mth.m_216271_(RandomSource.m_216327_(), -10, 10),
							z + Mth.m_216271_(RandomSource.m_216327_(), -10, 10));
					// The position sent to a server player's connection uses fresh random offsets,
					// so it can differ from the position set on the entity just above.
					if (targetEntity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), y + Mth.m_216271_(RandomSource.m_216327_(), -10, 10),
								z + Mth.m_216271_(RandomSource.m_216327_(), -10, 10), targetEntity.m_146908_(), targetEntity.m_146909_());
				}
				if (entity instanceof LivingEntity _livingEntity16 && !_livingEntity16.m_9236_().m_5776_())
					_livingEntity16.m_7292_(new MobEffectInstance(MobEffects.f_19606_, (int) 2, (int) entity.getPersistentData().m_128459_(enhancerAmplifier), (false), (false)));
				if (entity instanceof LivingEntity _livingEntity21 && !_livingEntity21.m_9236_().m_5776_())
					_livingEntity21.m_7292_(new MobEffectInstance(MobEffects.f_19605_, (int) 2, (int) entity.getPersistentData().m_128459_(enhancerAmplifier), (false), (false)));
				// The decrement comes after the effects are applied, so a stored duration of N
				// gives N active ticks.
				entity.getPersistentData().m_128347_(enhancerDuration, (entity.getPersistentData().m_128459_(enhancerDuration) - 1));
			}
		}
	}
}
