/*
 * Gives each newly joining cycrawler a one-time set of random stat bonuses, scaled by the
 * mechanical-mob config value. The Forge event handler and the public execute overload both lead
 * into the private execute. That method does nothing for a null entity, for any other entity type,
 * or when world.m_5776_() is true. Otherwise each stat is rolled, multiplied by the scale and
 * applied as an ADDITION modifier on the matching attribute, and then the zSpawned flag is set and
 * the trait selector runs.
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
import net.ralsator.zoe.entity.CycrawlerEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class CycrawlerOnInitialEntitySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// This fires for every entity that joins any level, so only the type check in the private
		// execute limits the work to cycrawlers.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Lets other procedures run the same roll without an event; passing null is allowed
		// because the event is never read.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double mechanicalScale = 0;
		double platingAttribute = 0;
		double attackDamageAttribute = 0;
		double movementSpeedAttribute = 0;
		double attackKnockbackAttribute = 0;
		double maxFollowRangeAttribute = 0;
		double waterMovementSpeed = 0;
		double accuracyAttribute = 0;
		double dischargeAttribute = 0;
		if (entity instanceof CycrawlerEntity && !world.m_5776_()) {
			// Stats are rolled only once per entity
			if (!(entity.getPersistentData().m_128471_("zSpawned"))) {
				// The config value is read once and multiplies every roll; for example, a plating
				// roll of 10 at a scale of 1.5 gives 15 plating, and a scale of 0 makes every
				// bonus zero.
				mechanicalScale = ((Number) ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get()).doubleValue();
				platingAttribute = Mth.m_216271_(RandomSource.m_216327_(), 8, 15) * mechanicalScale;
				attackDamageAttribute = Mth.m_216271_(RandomSource.m_216327_(), 10, 20) * mechanicalScale;
				movementSpeedAttribute = Mth.m_216263_(RandomSource.m_216327_(), 0.1, 0.25) * mechanicalScale;
				// This range's lower bound is below zero, so knockback can end up lowered rather
				// than raised; a roll of -0.5 at scale 2 adds -1.
				attackKnockbackAttribute = Mth.m_216263_(RandomSource.m_216327_(), -1, 0.1) * mechanicalScale;
				maxFollowRangeAttribute = Mth.m_216271_(RandomSource.m_216327_(), 5, 20) * mechanicalScale;
				waterMovementSpeed = Mth.m_216263_(RandomSource.m_216327_(), 5, 10) * mechanicalScale;
				dischargeAttribute = Mth.m_216263_(RandomSource.m_216327_(), 10, 20) * mechanicalScale;
				// Every modifier here shares one UUID and the name cycrawler_stat, each on a
				// different attribute, and each add runs only when the m_22109_ check on that
				// modifier returns false. The casts to LivingEntity rely on CycrawlerEntity being
				// one.
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", platingAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", platingAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", attackDamageAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22281_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", attackDamageAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", movementSpeedAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22279_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", movementSpeedAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", attackKnockbackAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22282_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", attackKnockbackAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", maxFollowRangeAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22284_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", maxFollowRangeAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", waterMovementSpeed, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", waterMovementSpeed, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", dischargeAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cycrawler_stat", dischargeAttribute, AttributeModifier.Operation.ADDITION));
				}
				// The flag is written only after all modifiers are applied, so with the check at
				// the top, any later join of the same entity skips the whole block and keeps its
				// first rolls.
				entity.getPersistentData().m_128379_("zSpawned", true);
				// Sitting inside the same once-only block, the trait selector runs once per entity
				// and only after the stat bonuses exist.
				CyborgTraitSelectorProcedure.execute(entity);
			}
		}
	}
}
