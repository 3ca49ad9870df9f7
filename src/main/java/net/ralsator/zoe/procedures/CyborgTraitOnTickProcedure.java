/*
 * Runs on every living entity tick and applies the active behaviours of cyborg traits. It only
 * handles alive entities on the server whose type is in the zoe:mechanical tag and that carry
 * zHasTrait. Each trait flag set earlier by the trait roll then adds its own effect on its own.
 * Overdrive starts dashes and advances them, the heal trait regenerates health with particles, and
 * the explode trait gives off smoke and may blow up while the mob has a target.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CyborgTraitOnTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// Forwards the ticking entity's level and position.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	/**
	 * Entry point for direct calls, with no event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((!world.m_5776_() && entity.m_6084_() && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:mechanical"))) && entity.getPersistentData().m_128471_("zHasTrait"))) {
			if (entity.getPersistentData().m_128471_("zCyborgOverdrive")) {
				// While targeting, a 1 in 150 roll per tick starts overdrive. The tick step runs every
				// tick, and it does nothing itself unless a duration is set.
				if ((entity instanceof Mob _mobT ? _mobT.m_5448_() : null) != null && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 150))
					CyborgOverdriveTraitProcedure.execute(world, x, y, z, entity);
				CyborgOverdriveTraitTickProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getPersistentData().m_128471_("zCyborgHeal")) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) Math.min(entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1, (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) + Mth.m_216263_(RandomSource.m_216327_(), 0.0125, 0.05)));
				// Shows one particle on 1 in 10 ticks, so the healing is visible without flooding
				// particles.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123750_, x, y, z, 1, 0.75, 0.75, 0.75, 0);
				}
			}
			if (entity.getPersistentData().m_128471_("zCyborgExplode")) {
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_, x, y, z, 1, 0.75, 0.75, 0.75, 0);
				}
				// Only a mob with a current target can explode. The 1 in 300 roll gives on average
				// one blast per 300 ticks of targeting, about 15 seconds.
				if ((entity instanceof Mob _mobT ? _mobT.m_5448_() : null) != null) {
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 300)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, x, y, z, 1, 0.75, 0.75, 0.75, 0);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Explosion of power 4 centred on the entity, with this entity as
								// the source, no fire and mob-level block interaction.
								_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), entity), null, x, y, z, 4, false, Level.ExplosionInteraction.MOB);
							}
						}
					}
				}
			}
		}
	}
}
