/*
 * Rolls stat bonuses for an envoy joining a level where world.m_5776_() is false. The Forge join
 * handler and the public two-argument execute both reach the private execute. It scales each
 * random roll by the configured stat scaling and attaches it as an additive modifier to one
 * attribute. It then calls m_21153_ with m_21233_() and sets zSpawned so later joins skip the
 * whole block.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class EnvoyOnSpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// The event is passed on but the private body never reads it, so both entry points behave
		// the same.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double scaling = 0;
		double mod1 = 0;
		double mod2 = 0;
		double mod3 = 0;
		double mod4 = 0;
		double mod5 = 0;
		double mod6 = 0;
		double acc = 0;
		double randX = 0;
		double randZ = 0;
		double mod7 = 0;
		// The join event fires for every entity, so anything that is not an EnvoyEntity returns
		// with no change.
		if (entity instanceof EnvoyEntity && !world.m_5776_()) {
			// stats are rolled only on the first join
			if (!(entity.getPersistentData().m_128471_("zSpawned"))) {
				// Worked example: with a configured scaling of 1.5, a non-ambassador drawing 30
				// for mod1 gets an addition of 45.
				scaling = (double) ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get();
				if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador) : false) {
					// Scaling is doubled before the shared rolls below and never reset, so an
					// ambassador gets twice every later bonus too; with scaling 1.5 it becomes
					// 3.0, and an acc draw of 30 adds 90.
					scaling = scaling * 2;
					acc = Mth.m_216271_(RandomSource.m_216327_(), 20, 40) * scaling;
					// Every modifier reuses one UUID and the name envoy_stat, and m_22125_ is
					// called only when m_22109_ returns false for that modifier; the same pattern
					// repeats for each attribute below.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", acc, AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", acc, AttributeModifier.Operation.ADDITION));
					}
				}
				// mod1, mod2 and mod5 are whole-number draws times scaling, while mod3 comes from
				// m_216263_ between 0.02 and 0.06, e.g. 0.04 times 1.5 gives 0.06.
				mod1 = Mth.m_216271_(RandomSource.m_216327_(), 25, 35) * scaling;
				mod2 = Mth.m_216271_(RandomSource.m_216327_(), 5, 10) * scaling;
				mod3 = Mth.m_216263_(RandomSource.m_216327_(), 0.02, 0.06) * scaling;
				mod4 = Mth.m_216263_(RandomSource.m_216327_(), -1, -1) * scaling;
				mod5 = Mth.m_216271_(RandomSource.m_216327_(), 15, 30) * scaling;
				mod6 = Mth.m_216263_(RandomSource.m_216327_(), 5, 10) * scaling;
				mod7 = Mth.m_216263_(RandomSource.m_216327_(), 10, 20) * scaling;
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod1, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod1, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod2, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod2, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod3, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod3, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod4, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod4, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod5, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod5, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod6, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "envoy_stat", mod6, AttributeModifier.Operation.ADDITION));
				}
				// Passes the entity's m_21233_() value, read after all the modifiers above are
				// attached, to m_21153_.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
				// The flag is written last, so if an earlier step throws, the rolls run again on
				// the next join.
				entity.getPersistentData().m_128379_("zSpawned", true);
			}
		}
	}
}
