/*
 * Gives each IntrovercyEntity a one-time set of rolled stat bonuses when it joins a level. The
 * Forge event handler and the public execute overload both lead into the private execute. That
 * method rolls seven amounts, scales them by the configured mechanical mob stat scaling, and
 * attaches each one as an additive modifier under one shared UUID and name. It then calls
 * CyborgTraitSelectorProcedure and finally sets the zSpawned flag, which is kept in persistent
 * data and stops later joins from rolling again.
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
import net.ralsator.zoe.entity.IntrovercyEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class IntrovercyOnInitialEntitySpawnProcedure {
	/**
	 * Runs for every entity that joins any level; the filtering happens in the private execute.
	 */
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Lets other code apply the same rolls without an event by passing null as the event, which
	 * the private method never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// mod1 to mod7 each feed exactly one attribute below, in order.
		double scaling = 0;
		double mod1 = 0;
		double mod2 = 0;
		double mod3 = 0;
		double mod4 = 0;
		double mod5 = 0;
		double mod6 = 0;
		double acc = 0;
		double mod7 = 0;
		if (entity instanceof IntrovercyEntity) {
			// Runs only where m_5776_() is false and zSpawned is not yet set; because zSpawned is
			// written last, a later join of the same entity skips everything.
			if (!world.m_5776_() && entity.getPersistentData().m_128471_("zSpawned") == false) {
				scaling = ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get();
				// Integer draws from Mth.m_216271_ between 35 and 50 are multiplied by scaling, so
				// a draw of 40 with scaling 1.5 yields 60.0; mod3, mod4 and mod6 use the double
				// variant with their own bounds.
				mod1 = Mth.m_216271_(RandomSource.m_216327_(), 35, 50) * scaling;
				mod2 = Mth.m_216271_(RandomSource.m_216327_(), 15, 20) * scaling;
				mod3 = Mth.m_216263_(RandomSource.m_216327_(), 0.075, 0.15) * scaling;
				mod4 = Mth.m_216263_(RandomSource.m_216327_(), 0, 0.1) * scaling;
				mod5 = Mth.m_216271_(RandomSource.m_216327_(), 20, 30) * scaling;
				mod6 = Mth.m_216263_(RandomSource.m_216327_(), 10, 15) * scaling;
				// mod7 is not random: it is 50 times scaling, so scaling 2 gives 100.
				mod7 = 50 * scaling;
				// Each block asks m_22109_ about a modifier built with the shared UUID and passes
				// an equal modifier to m_22125_ only when that is false, so all seven attributes
				// carry the same UUID and the name introvercy_stat.
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat",
						mod1, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod1, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod2, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"),
							"introvercy_stat", mod2, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod3, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22125_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod3, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod4, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22125_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod4, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod5, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"),
							"introvercy_stat", mod5, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod6, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"),
							"introvercy_stat", mod6, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod7, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22125_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "introvercy_stat", mod7, AttributeModifier.Operation.ADDITION));
				}
				// Runs after all seven modifiers are in place and before zSpawned is set, so it
				// also happens only once under that flag.
				CyborgTraitSelectorProcedure.execute(entity);
				entity.getPersistentData().m_128379_("zSpawned", true);
			}
		}
	}
}
