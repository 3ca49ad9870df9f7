/*
 * Fires volleys of plasmanades from an envoy in mediator mode at its current Mob attack target.
 * Each qualifying call measures the horizontal distance to the target and asks
 * LineOfSightCheckProcedure for a clear path, requiring that distance to be under 35. It then
 * emits particles and three layered sounds at a launch point above the envoy. The launch vector
 * scales the horizontal offset by that distance, adds a large fixed upward term and adds the
 * target's current motion, so shots lead a moving target.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.entity.PlasmanadeEntity;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModParticleTypes;

//applies effects and spawns plasmanades toward the entity that the mediator is attacking
public class MediatorOnTickProcedure {
	/**
	 * Aim is taken from the entity's own coordinates, but the launch point, particles and sounds
	 * use x, y and z, so the two agree only when the caller passes the entity's position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity target = null; //who the envoy is attacking
		double dist = 0; //the horizontal distance between the envoy and its target
		double newY = 0; //launch y-position above the envoy
		double upPower = 0; //used to calculate plasmanade velocity
		double dx = 0; //plasmanade velocity; x-component
		double dy = 0; //plasmanade velocity; y-component
		double dz = 0; //plasmanade velocity; z-component
		// every 20 ticks in mediator mode, fires plasmanades at a target in line of sight within 35 blocks
		if (entity instanceof EnvoyEntity && (entity.m_20088_().m_135370_(EnvoyEntity.DATA_mediator)) && (entity.f_19797_) % 20 == 0) {
			if (entity instanceof Mob _mndEntity)
				target = _mndEntity.m_5448_();
			// Without a target nothing happens, and the next attempt waits for the tick counter to
			// reach another multiple of 20.
			if (target == null)
				return;
			dist = Math.sqrt(Math.pow((target.m_20185_() - entity.m_20185_()), 2) + Math.pow((target.m_20189_() - entity.m_20189_()), 2)); /* determine horizontal distance */
			// The sight line starts above the envoy's top by the vertical gap to the target and
			// ends at the top of the target's box; for example, a target 4 blocks lower raises the
			// origin 4 blocks above the envoy's head.
			if (LineOfSightCheckProcedure.execute(world, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() + Math.abs(target.m_20186_() - entity.m_20186_()), entity.m_20189_(), target.m_20185_(), target.m_20186_() + target.m_20206_(), target.m_20189_()) && dist < 35) {
				newY=y + entity.m_20206_()+0.5; // set launch Y-position
				upPower=5;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_, x, newY, z, 10, 0, 0, 0, 0.25);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x, newY, z, 5, 0, 0, 0, 0.25);
				// Each of the three sounds goes through the same two-way branch on the level's
				// side flag: one call form for the false case, the other for the true case.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, newY, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")), SoundSource.HOSTILE, 1.5F, 0.75F);
					} else {
						_level.m_7785_(x, newY, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")), SoundSource.HOSTILE, 1.5F, 0.75F, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, newY, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_impact")), SoundSource.HOSTILE, 1, 1);
					} else {
						_level.m_7785_(x, newY, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_impact")), SoundSource.HOSTILE, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, newY, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")), SoundSource.HOSTILE, 1, 0.5F);
					} else {
						_level.m_7785_(x, newY, z,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")), SoundSource.HOSTILE, 1, 0.5F, false);
					}
				}
				// Worked example: a target 6 away on x and 8 on z gives dist 10, so dx = 60 and dz
				// = 80. With upPower 5, dy = 25 × 10 × 2 + (target y − newY), which is 500 − 2.5 =
				// 497.5 for an envoy 2 tall standing level with its target.
				dx = (target.m_20185_() - entity.m_20185_()) * Math.max(1, dist);
				dz = (target.m_20189_() - entity.m_20189_()) * Math.max(1, dist);
				dy = (Math.pow(upPower, 2)) * dist * 2 + target.m_20186_() - newY; //plasmanade y velocity
				// The loop bound is redrawn from a fresh random source at every condition check,
				// so the volley size varies and is not one fixed draw.
				for (int index0 = 0; index0 < Mth.m_216271_(RandomSource.m_216327_(), 1, 3); index0++) {
					if (world instanceof ServerLevel projectileLevel) {
						// The anonymous helper builds the plasmanade and sets its shooter, damage
						// and knockback from its arguments (0 and 0 here), plus a boolean flag set
						// to true.
						Projectile _entityToSpawn = new Object() {
							public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
								AbstractArrow entityToSpawn = new PlasmanadeEntity(ZoeModEntities.PLASMANADE.get(), level);
								entityToSpawn.m_5602_(shooter);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, entity, 0, 0);
						_entityToSpawn.m_6034_(x, newY, z);
						// Continuing the example, the float argument is 1 + (sqrt(60² + 80²) +
						// 10^1.75) / 2 / 497.5 ≈ 1 + (100 + 56.2) / 2 / 497.5 ≈ 1.16.
						_entityToSpawn.m_6686_(dx+target.m_20184_().m_7096_(), dy+target.m_20184_().m_7098_(), dz+target.m_20184_().m_7094_(), (float) (1 + (Math.sqrt(Math.pow(dx, 2) + Math.pow(dz, 2)) + Math.pow(dist, 1.75)) / 2 / dy), 10);
						projectileLevel.m_7967_(_entityToSpawn); //spawns a plasmanade
					}
				}
			}
		}
	}
}
