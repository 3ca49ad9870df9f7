/*
 * Gives each newly spawned FyberEntity a one-time random boost to seven attributes, scaled by the
 * MECHANICALMOBSTATSCALING config value. Forge's EntityJoinLevelEvent feeds onEntitySpawned, which
 * hands the level and entity to the private execute, and the public overload enters the same path
 * with no event. All seven modifiers share one UUID and the name fyber_stat. The zSpawned flag in
 * the entity's persistent data marks the roll as done so it is not repeated.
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
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

@Mod.EventBusSubscriber
public class FyberOnInitialEntitySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * The event argument is never read in this body, so both entry points behave the same way.
	 */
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
		double mod7 = 0;
		// Runs only when world.m_5776_() is false, the entity is a FyberEntity and zSpawned is not
		// yet set. The flag check keeps later join events for the same entity, such as after it is
		// loaded again from a save, from rolling a second set of values.
		if (!world.m_5776_() && entity instanceof FyberEntity && !entity.getPersistentData().m_128471_("zSpawned")) {
			// The scaling factor multiplies every draw below. For example, a scaling of 1.5 and a
			// plating draw of 12 gives mod1 = 18, while a scaling of 0 makes all seven modifiers
			// zero.
			scaling = (ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get());
			mod1 = (Mth.m_216271_(RandomSource.m_216327_(), 10, 15)) * (scaling);
			mod2 = (Mth.m_216271_(RandomSource.m_216327_(), 1, 4)) * (scaling);
			mod3 = Mth.m_216263_(RandomSource.m_216327_(), 0.05, 0.2) * (scaling);
			// mod4 is the only value whose bounds include negatives, so with a positive scaling it
			// can lower its attribute instead of raising it.
			mod4 = Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * (scaling);
			mod5 = (Mth.m_216271_(RandomSource.m_216327_(), 5, 30)) * (scaling);
			mod6 = Mth.m_216263_(RandomSource.m_216327_(), 4, 8) * (scaling);
			mod7 = Mth.m_216263_(RandomSource.m_216327_(), 10, 20) * (scaling);
			// Each attribute follows the same pattern: m_22109_ is tested with a fresh modifier
			// carrying the shared UUID, and m_22125_ adds that modifier only when the test is
			// false.
			if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod1, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod1, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod2, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod2, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod3, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod3, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod4, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod4, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_)
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod5, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod5, AttributeModifier.Operation.ADDITION));
			}
			if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod6, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod6, AttributeModifier.Operation.ADDITION));
			}
			// VOLT is the last attribute, using mod7 drawn from the (10, 20) bounds; a draw of 15
			// at scaling 2 adds 30.
			if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get())
					.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod7, AttributeModifier.Operation.ADDITION))) {
				((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22125_(
						new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", mod7, AttributeModifier.Operation.ADDITION));
			}
			{
				// The flag is written only after all seven attribute steps, so it is set once per
				// entity even when some m_22109_ tests were true and their modifiers were skipped.
				boolean _setval = true;
				entity.getPersistentData().m_128379_("zSpawned", _setval);
			}
		}
	}
}
