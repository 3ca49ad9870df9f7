/*
 * Gives each PortEntity randomized stats the first time it joins a level on the side where
 * world.m_5776_() is false. The event handler and the public overload both lead into one private
 * execute. That method reads the MECHANICALMOBSTATSCALING config value, rolls plating and
 * discharge values, computes fixed knockback-resistance and armor values, and adds one ADDITION
 * modifier per attribute. The zSpawned persistent flag is set at the end, so the rolls happen only
 * once per entity.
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
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.PortEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class PortOnSpawnProcedure {

	/**
	 * Called by the Forge event bus for every entity that joins any level; the filtering happens
	 * in execute.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes null as the event, which execute never
	 * reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double statScaling = 0;
		double plating = 0;
		double ionicDamage = 0;
		double fireDamage = 0;
		double explosiveDamage = 0;
		double physicalDamage = 0;
		double armor = 0;
		double knockbackResistance = 0;
		double xVel = 0;
		double zVel = 0;
		// zSpawned stops a later join of the same entity from rerolling or stacking its stats.
		if (entity instanceof PortEntity && !world.m_5776_() && !((entity.getPersistentData().m_128471_("zSpawned")) == true)) {
			statScaling = ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get();
			// Random base values are multiplied by the config factor. With scaling 1.5, a roll of
			// 60 gives plating 90, armor becomes 45 and knockback resistance becomes 150.
			plating = Mth.m_216271_(RandomSource.m_216327_(), 50, 75) * statScaling;
			ionicDamage = Mth.m_216271_(RandomSource.m_216327_(), 10, 20) * statScaling;
			knockbackResistance = 100 * statScaling;
			armor = 30 * statScaling;
			// All four modifiers share one UUID and name; each is added with m_22125_ only when
			// m_22109_ returns false for it.
			if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", plating, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
						.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", plating, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", ionicDamage, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
						.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", ionicDamage, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22278_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", knockbackResistance, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22278_)
						.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", knockbackResistance, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", armor, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_)
						.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "port_stat", armor, AttributeModifier.Operation.ADDITION));
			}
			entity.getPersistentData().m_128379_("zSpawned", (true));
		}
	}
}
