/*
 * Each call reads its angles and its counter from the entity's persistent data. When it fires, it
 * turns the angles into a unit direction and walks it in 0.5-block steps. At each sample point it
 * checks for a solid block, draws a particle and damages the entities found around that point.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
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
 * Atrophy's ionic beam (ability2, 160 ticks). It charges while zActiveAbility is above 40, then
 * every 5 ticks fires a beam along the stored zAtrophyYaw/zAtrophyPitch from its eyes, up to 32
 * blocks or the first solid block, as PortLaserAttackProcedure traces its laser: every entity
 * DamageEntityCheck allows within 1 block of the beam takes 4 zoe:ionic damage.
 */
public class AtrophyIonicBeamAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		// The stored angles are in degrees and sin/cos need radians, so 90 becomes π/2.
		double yaw = entity.getPersistentData().m_128459_("zAtrophyYaw") * Math.PI / 180;
		double pitch = entity.getPersistentData().m_128459_("zAtrophyPitch") * Math.PI / 180;
		// The raw degree values are written back through m_146922_ and m_146926_ on every call,
		// before either early return.
		entity.m_146922_((float) entity.getPersistentData().m_128459_("zAtrophyYaw"));
		entity.m_146926_((float) entity.getPersistentData().m_128459_("zAtrophyPitch"));
		if (entity.getPersistentData().m_128459_("zActiveAbility") > 40) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.REDLIGHT.get(), x, entity.m_20188_(), z, 2, 0.2, 0.2, 0.2, 0);
			return;
		}
		// Counter values 40, 35, …, 5, 0 fire. A value of 37 gives 37 % 5 = 2 and skips.
		if (entity.getPersistentData().m_128459_("zActiveAbility") % 5 != 0)
			return;
		// Yaw 0 and pitch 0 give (0, 0, 1), and yaw 90 gives (-1, 0, 0). Pitch 90 gives (0, -1,
		// 0), straight down.
		double unitX = -Math.sin(yaw) * Math.cos(pitch);
		double unitY = -Math.sin(pitch);
		double unitZ = Math.cos(yaw) * Math.cos(pitch);
		double step = 0.5;
		double dist = 0;
		// dist runs 0, 0.5, …, 32, so a clear path samples 65 points.
		while (dist <= 32) {
			double tx = x + unitX * dist;
			double ty = entity.m_20188_() + unitY * dist;
			double tz = z + unitZ * dist;
			if (IsSolidBlockCheckProcedure.execute(world, tx, ty, tz))
				break;
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.REDLIGHT.get(), tx, ty, tz, 1, 0, 0, 0, 0);
			final Vec3 _center = new Vec3(tx, ty, tz);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Boxes of radius 1 spaced 0.5 apart overlap, so one entity can turn up at several
				// sample points in the same shot. Both tests are applied on each.
				if (DamageEntityCheckProcedure.execute(entity, entityiterator) && entityiterator.f_19802_ <= 10) {
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))), entity), 4);
				}
			}
			dist += step;
		}
	}
}
