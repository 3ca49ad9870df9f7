/*
 * Traces a damaging particle beam from a mob toward its target when the two are at most 10 apart.
 * The beam advances in 0.25 steps along the line between the two entities' mid-heights. It stops
 * at the first solid block or once it has gone past the distance d, and across the whole beam it
 * damages at most one qualifying nearby entity.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.PortEntity;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class PortLaserAttackProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the first entity struck by the beam takes damage
		boolean hit = false;
		// Runs only when f_19797_ is a multiple of 5, e.g. 0, 5 or 10.
		if ((entity.f_19797_ % 5) == 0) {
			Entity target = null;
			{
				Entity _ent = entity;
				if (_ent instanceof Mob _mndEnt)
					target = _mndEnt.m_5448_();
			}
			double d = 0;
			double dx = 0;
			double dy = 0;
			double dz = 0;
			// d is measured between the entities' base positions, while the beam direction below
			// uses their mid-heights, so d only bounds how far the beam travels.
			d = (double) Math.sqrt(Math.pow((target.m_20185_() - entity.m_20185_()), 2) + Math.pow((target.m_20186_() - entity.m_20186_()), 2) + Math.pow((target.m_20189_() - entity.m_20189_()), 2));
			if (d <= 10) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((target.m_20185_()), (target.m_20186_()), (target.m_20189_())));
				dx = target.m_20185_() - entity.m_20185_(); // X difference from entity to target
				dy = target.m_20186_() + target.m_20206_() / 2 - (entity.m_20186_() + entity.m_20206_() / 2); // Y difference between the centres of entity and target
				dz = target.m_20189_() - entity.m_20189_(); // Z difference from entity to target
				double step = 0.25; // Step size for particle movement
				double c = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2) + Math.pow(dz, 2)); // Length of the direction vector
				if (c == 0)
					return; // Prevent division by zero
				double unitX = dx / c; // Normalize direction vector
				double unitY = dy / c;
				double unitZ = dz / c;
				// cx, cy, cz hold the offset walked so far from the start point (x, y + half the
				// entity's height, z).
				double cx = 0;
				double cy = 0;
				double cz = 0;
				double magnitude;
				// A do-while, so the start point is always sampled. With d = 4 the offset grows by
				// 0.25 per pass and the loop ends once it reaches 4.25, giving 17 samples.
				do {
					double tx = 0;
					double ty = 0;
					double tz = 0;
					tx = x + cx;
					ty = y + entity.m_20206_() / 2 + cy;
					tz = z + cz;
					if (IsSolidBlockCheckProcedure.execute(world, tx, ty, tz)) {
						break;
					}
					{
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ZoeModParticleTypes.REDLIGHT.get(), tx, ty, tz, 1, 0, 0, 0, 0);
					} {
						final Vec3 _center = new Vec3(tx, ty, tz);
						// Candidates lie in a box reaching 1 block each way from the sample,
						// ordered by m_20238_ against it.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
						for (Entity entityiterator : _entfound) {
							Entity targetEntity = entityiterator;
							// After the first hit the beam keeps drawing particles but deals no
							// further damage, and PortEntity instances are never damaged.
							if (!hit) {
								if (!(entityiterator instanceof PortEntity)) {
									if (DamageEntityCheckProcedure.execute(entity, targetEntity)) {
										targetEntity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))), entity), (float) 0.5);
										hit = true;
									}
								}
							}
						}
					}
					cx += unitX * step;
					cy += unitY * step;
					cz += unitZ * step;
					magnitude = Math.sqrt(Math.pow(cx, 2) + Math.pow(cy, 2) + Math.pow(cz, 2));
				} while (magnitude <= d);
			}
		}
	}
}
