/*
 * Rolls one-time stat bonuses for AtrophyEntity instances that join a level on the server and
 * applies them. The Forge event handler and the public overload both feed a private execute, which
 * filters by type and side and then scales each random roll by the MECHANICALMOBSTATSCALING config
 * value. Each result is added as a permanent additive attribute modifier, and all of these
 * modifiers share one UUID and the name atrophy_stat. CyborgTraitSelectorProcedure runs next, and
 * the zSpawned flag in persistent data marks the entity so that its later joins skip the whole
 * block.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.AtrophyEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class AtrophyOnInitialEntitySpawnProcedure {
	/**
	 * This fires for every entity that joins any level, and the type check inside execute ignores
	 * anything that is not an AtrophyEntity.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Passes a null event; the logic never reads the event, so the result is the same as a call
	 * through the handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double mult = 0;
		double plating = 0;
		double speed = 0;
		double damage = 0;
		double protection = 0;
		double knockback = 0;
		double swimspeed = 0;
		double spark = 0;
		double predictability = 0;
		if (entity instanceof AtrophyEntity) {
			if (!world.m_5776_()) {
				// The flag is set only after every modifier has been added, which stops a second
				// set of stats from being rolled for the same entity.
				if (!entity.getPersistentData().m_128471_("zSpawned")) {
					// Every roll below is multiplied by this config value; at 1.5, for example, a
					// plating roll of 80 becomes 120 and protection becomes 45.
					mult = (double) ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get();
					// Integer rolls include both bounds: plating is 75 to 100, damage 4 to 10 and
					// spark 25 to 45 before scaling.
					plating = (double) Mth.m_216271_(RandomSource.m_216327_(), 75, 100) * mult;
					damage = (double) Mth.m_216271_(RandomSource.m_216327_(), 4, 10) * mult;
					// Decimal rolls before scaling are 0.075 to 0.15 for speed, 6 to 10 for
					// knockback and 10 to 15 for swimspeed.
					speed = (double) Mth.m_216263_(RandomSource.m_216327_(), 0.075, 0.150000) * mult;
					knockback = (double) Mth.m_216263_(RandomSource.m_216327_(), 6, 10) * mult;
					// Protection is not rolled; it is fixed at 30 times the multiplier.
					protection = 30 * mult;
					swimspeed = (double) Mth.m_216263_(RandomSource.m_216327_(), 10, 15) * mult;
					spark = (double) Mth.m_216271_(RandomSource.m_216327_(), 25, 45) * mult;
					// Every attribute gets the same id, and the has-modifier check skips the add
					// when that id is already present on the attribute, so no attribute receives
					// two atrophy_stat modifiers. The casts require the entity to be a
					// LivingEntity that carries each of these attributes.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", plating, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", plating, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", damage, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(Attributes.f_22281_)
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", damage, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", speed, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(Attributes.f_22279_)
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", speed, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", knockback, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(Attributes.f_22282_)
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", knockback, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", protection, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(Attributes.f_22284_)
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", protection, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", swimspeed, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", swimspeed, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", spark, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", spark, AttributeModifier.Operation.ADDITION));
					// This value of 1 and the SABOTAGE value of 50 below are fixed and are not
					// scaled by the config multiplier.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", 1, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(Attributes.f_22278_)
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", 1, AttributeModifier.Operation.ADDITION));
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", 50, AttributeModifier.Operation.ADDITION)))
						((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get())
								.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "atrophy_stat", 50, AttributeModifier.Operation.ADDITION));
					// This runs after the stat modifiers and inside the same once-only block, so
					// traits are picked once per entity.
					CyborgTraitSelectorProcedure.execute(entity);
					entity.getPersistentData().m_128379_("zSpawned", true);
				}
			}
		}
	}
}
