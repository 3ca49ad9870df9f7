/*
 * When an entity is hurt, walks its blood implants and, for each one that is an adrenaline pump,
 * grants five MobEffects whose duration and amplifier grow with that implant's zQuality tag. Each
 * effect is added only when the entity is living and its level's m_5776_ is false. The public
 * execute applies the same logic without an event.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class AdrenalinePumpOnHurtProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		ItemStack implant = ItemStack.f_41583_;
		List<ItemStack> list = new ArrayList<>();
		double quality = 0;
		double count = 0;
		double speed = 0;
		double number = 0;
		for (count = 0; count < GetBloodImplantsProcedure.execute(entity).size(); count++) {
			implant = GetBloodImplantsProcedure.execute(entity).get((int) count) instanceof ItemStack _setstack
					? _setstack
					: ItemStack.f_41583_;
			// quality is computed for every implant before the item check, but it is only used for
			// pumps.
			quality = (implant.m_41784_().m_128459_("zQuality")) / 10;
			if (implant.m_41720_() == ZoeModItems.ADRENALINE_PUMP.get()) {
				// speed becomes the duration and number the amplifier, both truncated by the int
				// casts. zQuality 20 gives quality 2, duration 10 and amplifier 1 (from 1.41).
				// zQuality 5 gives duration 2 (from 2.5) and amplifier 0 (from 0.71).
				speed = 5 * quality;
				number = Math.sqrt(quality);
				// Each of the five effects is checked and added separately, with both trailing
				// flags false. With several pumps, each one adds the set again in list order, so
				// the last pump's values are applied last.
				if (entity instanceof LivingEntity _livingEntity19 && !_livingEntity19.m_9236_().m_5776_())
					_livingEntity19.m_7292_(new MobEffectInstance(MobEffects.f_19596_, (int) speed,
							(int) number, (false), (false)));
				if (entity instanceof LivingEntity _livingEntity20 && !_livingEntity20.m_9236_().m_5776_())
					_livingEntity20.m_7292_(new MobEffectInstance(MobEffects.f_19600_, (int) speed, (int) number,
							(false), (false)));
				if (entity instanceof LivingEntity _livingEntity21 && !_livingEntity21.m_9236_().m_5776_())
					_livingEntity21.m_7292_(new MobEffectInstance(MobEffects.f_19598_, (int) speed, (int) number,
							(false), (false)));
				if (entity instanceof LivingEntity _livingEntity22 && !_livingEntity22.m_9236_().m_5776_())
					_livingEntity22.m_7292_(
							new MobEffectInstance(MobEffects.f_19593_, (int) speed, (int) number, (false), (false)));
				if (entity instanceof LivingEntity _livingEntity32 && !_livingEntity32.m_9236_().m_5776_())
					_livingEntity32.m_7292_(
							new MobEffectInstance(MobEffects.f_19603_, (int) speed, (int) number, (false), (false)));
			}
		}
	}
}
