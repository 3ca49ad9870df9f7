/*
 * Drives one step of the Introvercy beam ability from the zActiveAbility counter in persistent
 * data, on the side where m_5776_() is false. Above 20 it only emits one EGO particle at y plus
 * the entity's m_20206_(). At 20 or below it launches a RejectionEntity toward the mob's m_5448_()
 * entity and sets the caster's m_20256_ vector to zero.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.RejectionEntity;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class IntrovercyRejectionBeamAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if (entity.getPersistentData().m_128459_("zActiveAbility") > 20) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.EGO.get(), x, (y + entity.m_20206_()), z, 1, 0, 0, 0, 0.01);
			} else {
				{
					if (world instanceof ServerLevel projectileLevel) {
						// The anonymous helper builds the RejectionEntity with the caster as
						// owner, zero damage and zero knockback, and applies m_20225_(true) before
						// the projectile is positioned.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new RejectionEntity((EntityType<? extends RejectionEntity>) ZoeModEntities.REJECTION.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, (float) (0), (int) 0);
						_entityToSpawn.m_6034_(x, (y + entity.m_20206_() / 2), z);
						// The aim vector is the target's position minus the caster's on each axis,
						// so a target 4 blocks along x and 2 up gives (4, 2, 0); 0.55 and 25 are
						// passed as the last two floats.
						_entityToSpawn.m_6686_(((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_() - entity.m_20185_()), ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() - entity.m_20186_()),
								((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_() - entity.m_20189_()), (float) 0.55, (float) 25);
						projectileLevel.m_7967_(_entityToSpawn);
					}
					// Runs once the counter is 20 or less, even when world is not a ServerLevel.
					entity.m_20256_(new Vec3(0, 0, 0));
				}
			}
		}
	}
}
