/*
 * Gives each newly joining cyhoblin a one-time set of stat bonuses. Plating, discharge and
 * movement speed are rolled, follow range is fixed at 30 and step height at 1. Every value except
 * step height is multiplied by the mechanical-mob config scale and applied as an ADDITION
 * modifier, and then zSpawned is set so later joins skip the whole block. Unlike the cycrawler
 * handler, it calls no trait selector.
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
import net.ralsator.zoe.entity.CyhoblinEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class CyhoblinOnSpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// This runs for every entity that joins a level; the type check in the private execute
		// filters the work down to cyhoblins.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Event-free entry point for other procedures; null is fine because the event is never
		// read.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double generalStatScale = 0;
		double platingAttribute = 0;
		double dischargeAttribute = 0;
		double movementSpeedAttribute = 0;
		double stepHeight = 0;
		double followRange = 0;
		double extraAttribute = 0;
		double accuracyAttribute = 0;
		double xPos = 0;
		double zPos = 0;
		// Both checks must hold, otherwise nothing is rolled and zSpawned stays unset: the entity
		// must be a CyhoblinEntity and world.m_5776_() must be false.
		if (entity instanceof CyhoblinEntity && !world.m_5776_()) {
			if (!(entity.getPersistentData().m_128471_("zSpawned"))) {
				generalStatScale = ((Number) ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get()).doubleValue();
				// These rolls are far larger than the cycrawler's; for example, a plating roll of
				// 350 at scale 1.5 gives 525.
				platingAttribute = Mth.m_216271_(RandomSource.m_216327_(), 300, 400) * generalStatScale;
				dischargeAttribute = Mth.m_216271_(RandomSource.m_216327_(), 100, 200) * generalStatScale;
				movementSpeedAttribute = Mth.m_216263_(RandomSource.m_216327_(), 0.075, 0.2) * generalStatScale;
				// Step height is the one stat not multiplied by the scale, so it stays 1 even at a
				// scale of 0.
				stepHeight = 1;
				// Follow range is fixed rather than rolled, so only the scale changes it: a scale
				// of 2 gives 60 and a scale of 0.5 gives 15.
				followRange = 30 * generalStatScale;
				// All five modifiers share one UUID and the name cyhoblin_stat, each on a
				// different attribute, and each add runs only when the m_22109_ check on that
				// modifier returns false.
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", platingAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", platingAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", dischargeAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", dischargeAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", movementSpeedAttribute, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22279_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", movementSpeedAttribute, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", stepHeight, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", stepHeight, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", followRange, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22284_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyhoblin_stat", followRange, AttributeModifier.Operation.ADDITION));
				}
				// Because this is set after every modifier is applied, the check at the top skips
				// the whole block on any later join of this entity.
				entity.getPersistentData().m_128379_("zSpawned", true);
			}
		}
	}
}
