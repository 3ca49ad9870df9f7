/*
 * Gives each newly joining ArbiterEntity a one-time set of random stat bonuses. Forge calls
 * onEntitySpawned for every EntityJoinLevelEvent, and the private execute filters the entities. It
 * rolls six values, scales them by the MECHANICALMOBSTATSCALING config entry, and adds them as
 * ADDITION modifiers to the PLATING and DISCHARGE mod attributes and four Attributes fields. It
 * then marks the entity's persistent data under zSpawned so that later joins skip the rolls.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.ArbiterEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class ArbiterOnSpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Every joining entity of every kind passes through here with its level; the filtering
		// happens in the private execute.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Entry point for callers without an event. The private method never reads the event
		// argument, so both paths behave the same.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double added = 0;
		double addend = 0;
		double addition = 0;
		double summation = 0;
		double add = 0;
		double added1 = 0;
		double addend1 = 0;
		double addition1 = 0;
		double summation1 = 0;
		double summand2 = 0;
		// Proceeds only for an ArbiterEntity, when world.m_5776_() is false and m_128471_ on
		// zSpawned is false. The block ends by writing true under that same key with m_128379_.
		if (entity instanceof ArbiterEntity && !world.m_5776_() && !entity.getPersistentData().m_128471_("zSpawned")) {
			// Each rolled bonus and the fixed 30 is multiplied by this value. For example, with a
			// scaling of 1.5, a draw of 170 makes added 255 and makes add 45.
			summand2 = (double) ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get();
			added = Mth.m_216271_(RandomSource.m_216327_(), (int)150, (int)200) * summand2;
			addend = Mth.m_216271_(RandomSource.m_216327_(), (int)20, (int)40) * summand2;
			addition = Mth.m_216263_(RandomSource.m_216327_(), (double)100, (double)200) * summand2;
			summation = Mth.m_216263_(RandomSource.m_216327_(), (double)30, (double)50) * summand2;
			add = 30 * summand2;
			added1 = Mth.m_216263_(RandomSource.m_216327_(), 30, 50) * summand2;
			{
				// The six blocks reuse one UUID and name, each on a different attribute instance.
				// A block adds its modifier through m_22125_ only when m_22109_ returns false for
				// an equal modifier.
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get());
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", added, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", added,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22125_(modifier);
				}
			}
			{
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(Attributes.f_22281_);
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", addend, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", addend,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22125_(modifier);
				}
			}
			{
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(Attributes.f_22278_);
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", addition, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", addition,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22125_(modifier);
				}
			}
			{
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(Attributes.f_22282_);
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", summation, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", summation,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22125_(modifier);
				}
			}
			{
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(Attributes.f_22284_);
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", add, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", add,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22125_(modifier);
				}
			}
			{
				AttributeInstance _att = ((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get());
				if (!_att.m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", added1, AttributeModifier.Operation.ADDITION))) {
					AttributeModifier modifier = new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "arbiter_stat", added1,
							AttributeModifier.Operation.ADDITION);
					((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22125_(modifier);
				}
			}
			(entity.getPersistentData()).m_128379_("zSpawned", (true));
		}
	}
}
