/*
 * Fires a projectile from a block at the nearest hostile mob while the block is powered, and
 * resolves the owner from a UUID stored on the block entity. It runs only on the server. It first
 * looks up the owner, then scans a 32-block box for the closest Mob that passes
 * DamageEntityCheckProcedure and LineOfSightCheckProcedure. With a target found, it plays
 * particles and three sounds at the muzzle point. It then launches a PlasmanadeEntity on a steep
 * lob, with the target's current motion added as lead.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.entity.PlasmanadeEntity;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class LauncherOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Entity target = null;
		Entity owner = null;
		double dx = 0;
		double dy = 0;
		double dz = 0;
		double upPower = 0;
		double dist = 0;
		double newY = 0;
		double newX = 0;
		double newZ = 0;
		// The whole procedure is skipped on the client, so targeting, effects and spawning all
		// happen once, on the server.
		if (!world.m_5776_()) {
			// Targeting runs only while the block at this position receives a redstone signal;
			// otherwise target stays null and nothing fires.
			if (world instanceof Level _lvl && _lvl.m_276867_(BlockPos.m_274561_(x, y, z))) {
				// Yields null when the level is not a ServerLevel, when no entity has that UUID,
				// or when the stored string is blank or malformed, because UUID.fromString throws
				// and the exception is swallowed.
				owner = new Object() {
					public Entity apply(LevelAccessor _world, String _uuid) {
						if (_world instanceof ServerLevel _serverLevel) {
							try {
								return _serverLevel.m_8791_(UUID.fromString(_uuid));
							} catch (Exception e) {
							}
						}
						return null;
					}
				}
						.apply(world,
								new Object() {
									// With no block entity at pos, this returns an empty string,
									// which the UUID parse above turns into a null owner.
									public String getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
		
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128461_(tag);
										return "";
									}
								}.getValue(world, BlockPos.m_274561_(x, y, z), "zOwner"));
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Sorting by squared distance from the block corner means the first mob that
					// qualifies is the nearest one, and the loop stops there.
					List<Entity> _entfound = world
							.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32), e -> true)
							.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// The sight ray starts above the block, raised by the vertical gap to the
						// candidate, and ends at the mob's mid-height; for a mob 4 blocks higher
						// it starts at y + 5.
						if ((DamageEntityCheckProcedure.execute(owner, entityiterator)) && (entityiterator instanceof Mob)
								&& (LineOfSightCheckProcedure.execute(world, x + 0.5,
										y + 1.0 + Math.abs(entityiterator.m_20186_() - y), z + 0.5,
										entityiterator.m_20185_(), entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5,
										entityiterator.m_20189_()))) {
							target = entityiterator;
							break;
						}
					}
				}
			}
			if (!(target == null)) {
				// Muzzle point: horizontally centred on the block and 1.25 above its base.
				newY = y + 1.25;
				newX = x + 0.5;
				newZ = z + 0.5;
				upPower = 5;
				// Horizontal distance only. A target 3 east and 4 south gives dist 5.
				dist = Math.sqrt(Math.pow(target.m_20185_() - newX, 2) + Math.pow(target.m_20189_() - newZ, 2));
				// Spawn particles and play sounds
				if (world instanceof ServerLevel _level) {
					_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), newX, newY, newZ, 5, 0, 0, 0, 0.25);
				}
				if (world instanceof Level _level) {
		
					if (!_level.m_5776_()) {
						_level.m_5594_(
								null, BlockPos.m_274561_(newX, newY, newZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")),
								SoundSource.HOSTILE, 1.5f, 0.75f);
					} else {
						_level.m_7785_(newX, newY, newZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")),
								SoundSource.HOSTILE, 1.5f, 0.75f, false);
					}
				}
				if (world instanceof Level _level) {
		
					if (!_level.m_5776_()) {
						_level.m_5594_(
								null, BlockPos.m_274561_(newX, newY, newZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_impact")),
								SoundSource.HOSTILE, 1, 1);
					} else {
						_level.m_7785_(newX, newY, newZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_impact")),
								SoundSource.HOSTILE, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
		
					if (!_level.m_5776_()) {
						_level.m_5594_(
								null, BlockPos.m_274561_(newX, newY, newZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")),
								SoundSource.HOSTILE, 1, 0.5f);
					} else {
						_level.m_7785_(newX, newY, newZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")),
								SoundSource.HOSTILE, 1, 0.5f, false);
					}
				}
				// Spawn projectile
				dx = (target.m_20185_() - newX) * Math.max(1, dist);
				// Offsets are scaled by dist once it reaches 1, so the 3/4 example becomes dx 15
				// and dz 20; below 1 block the raw offset is kept.
				dz = (target.m_20189_() - newZ) * Math.max(1, dist);
				// The vertical term dominates: with upPower 5 and dist 5 it is 250 plus the height
				// difference, which aims the shot almost straight up so it comes down as a lob.
				dy = Math.pow(upPower, 2) * dist * 2 + target.m_20186_() - newY;
				if (world instanceof ServerLevel projectileLevel) {
					Projectile _entityToSpawn = new Object() {
						public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
							// The projectile carries 0 damage and 0 knockback, and its shooter is
							// the owner, which may be null.
							AbstractArrow entityToSpawn = new PlasmanadeEntity((EntityType<? extends PlasmanadeEntity>) (ZoeModEntities.PLASMANADE.get()), level);
							entityToSpawn.m_5602_(shooter);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, owner, (float) 0, 0);
					_entityToSpawn.m_6034_(newX, newY, newZ);
					// Speed is 1 + (horizontal length + dist^1.75) / 2 / dy. For the dist-5
					// example at equal height that is about 1 + (25 + 16.7) / 2 / 248.75 ≈ 1.08,
					// with inaccuracy 5.
					_entityToSpawn.m_6686_(dx + target.m_20184_().m_7096_(), dy + target.m_20184_().m_7098_(), dz + target.m_20184_().m_7094_(),
							(float)(1 + (Math.sqrt(Math.pow(dx, 2) + Math.pow(dz, 2)) + Math.pow(dist, 1.75)) / 2d / dy), (float) 5);
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
