/*
 * Runs only on the server, gated on the entity's f_19797_. It emits 20 REDLIGHT particles centred
 * half of m_20206_ above y, then damages the entities in a box around the passed coordinates that
 * DamageEntityCheck allows.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.init.ZoeModParticleTypes;

/**
 * Atrophy's aura at or below half health, while no other ability runs: every 20 ticks each entity
 * DamageEntityCheck allows within 4 blocks takes 2 zoe:ionic damage from Atrophy.
 */
public class AtrophyKillAuraAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// f_19797_ values 0, 20 and 40 pass, while 21 gives 21 % 20 = 1 and returns.
		if (world.m_5776_() || entity.f_19797_ % 20 != 0)
			return;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ZoeModParticleTypes.REDLIGHT.get(), x, y + entity.m_20206_() / 2, z, 20, 2, 1, 2, 0);
		final Vec3 _center = new Vec3(x, y, z);
		// The box centres on the given x, y, z rather than on the entity's own position, so the
		// caller's coordinates set where the aura lands.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true);
		for (Entity entityiterator : _entfound) {
			// The list is not sorted, so hits follow the order m_6443_ returns.
			if (DamageEntityCheckProcedure.execute(entity, entityiterator)) {
				entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))), entity), 2);
			}
		}
	}
}
