package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class DeathProjectileWhileProjectileFlyingTickProcedure {
	/**
	 * Per-tick flight logic that runs only on the server and does nothing if either entity is
	 * null. The shooter (entity) supplies the aim, is credited as attacker and is never damaged.
	 * The projectile (immediatesourceentity) keeps all its state in its persistent data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (!world.isClientSide()) {
			{
				Entity _ent = immediatesourceentity;
				_ent.f_19794_ = true;
			}
			// first tick: store the shooter's look direction as the flight vector
			if (!immediatesourceentity.isNoGravity()) {
				immediatesourceentity.setNoGravity(true);
				immediatesourceentity.getPersistentData().putDouble("zVecX", (entity.getLookAngle().x));
				immediatesourceentity.getPersistentData().putDouble("zVecY", (entity.getLookAngle().y));
				immediatesourceentity.getPersistentData().putDouble("zVecZ", (entity.getLookAngle().z));
			}
			// Velocity uses the stored vector before it is jittered, so the ±0.1 per-axis drift
			// below only applies next tick and builds up: after 10 ticks an axis can be off by as
			// much as 1.0.
			immediatesourceentity.setDeltaMovement(new Vec3((immediatesourceentity.getPersistentData().getDouble("zVecX")), (immediatesourceentity.getPersistentData().getDouble("zVecY")), (immediatesourceentity.getPersistentData().getDouble("zVecZ"))));
			immediatesourceentity.getPersistentData().putDouble("zVecX",
					(immediatesourceentity.getPersistentData().getDouble("zVecX") + Mth.nextDouble(RandomSource.create(), -0.1, 0.1)));
			immediatesourceentity.getPersistentData().putDouble("zVecY",
					(immediatesourceentity.getPersistentData().getDouble("zVecY") + Mth.nextDouble(RandomSource.create(), -0.1, 0.1)));
			immediatesourceentity.getPersistentData().putDouble("zVecZ",
					(immediatesourceentity.getPersistentData().getDouble("zVecZ") + Mth.nextDouble(RandomSource.create(), -0.1, 0.1)));
			{
				Entity _entity = immediatesourceentity;
				// The position is reset around the given x, y, z instead of following velocity.
				// Horizontal jitter is up to ±3 blocks and the vertical offset is 2·sin(zLife·3.6)
				// in radians, so zLife 1 gives about −0.89.
				_entity.teleportTo(x + Mth.nextDouble(RandomSource.create(), -3, 3), y + Math.sin(immediatesourceentity.getPersistentData().getDouble("zLife") * 3.6) * 2, z + Mth.nextDouble(RandomSource.create(), -3, 3));
				if (_entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(x + Mth.nextDouble(RandomSource.create(), -3, 3), y + Math.sin(immediatesourceentity.getPersistentData().getDouble("zLife") * 3.6) * 2,
							z + Mth.nextDouble(RandomSource.create(), -3, 3), _entity.getYRot(), _entity.getXRot());
			}
			// zLife holds whole numbers, so this fires on ticks 0, 5, …, 100 with a random volume
			// of 0.3–1.5 and pitch of 0.5–2.
			if (immediatesourceentity.getPersistentData().getDouble("zLife") % 5 == 0) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.HOSTILE,
								(float) Mth.nextDouble(RandomSource.create(), 0.3, 1.5), (float) Mth.nextDouble(RandomSource.create(), 0.5, 2));
					} else {
						_level.playLocalSound(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.HOSTILE,
								(float) Mth.nextDouble(RandomSource.create(), 0.3, 1.5), (float) Mth.nextDouble(RandomSource.create(), 0.5, 2), false);
					}
				}
			}
			// Spawned at the projectile's new position. Force mode shows it to every player
			// whatever their particle setting.
			if (world instanceof ServerLevel _level) {
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						("particle zoe:death ~ ~ ~ 0 0 0 0 0 force @a"));
			}
			// Hits use a 10×10×10 box around x, y, z, not a sphere, and are applied on every tick.
			Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted((entcnd1, entcnd2) -> Double.compare(entcnd1.distanceToSqr(_center), entcnd2.distanceToSqr(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				// Only the shooter is skipped, so the projectile itself is passed to hurt too when
				// it is inside the box. This throws if zoe:ego is missing from the damage type
				// registry.
				if (entityiterator != entity) {
					entityiterator.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("zoe:ego"))), immediatesourceentity, entity),
							(float) 10);
				}
			}
			// Checks x, y, z plus the six face neighbours of the projectile's position. The
			// projectile is not removed on impact, so it explodes again on each tick it touches a
			// solid block.
			if (IsSolidBlockCheckProcedure.execute(world, x, y, z) || IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + 1), (immediatesourceentity.getY() + 0), (immediatesourceentity.getZ() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + 0), (immediatesourceentity.getY() + 1), (immediatesourceentity.getZ() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + 0), (immediatesourceentity.getY() + 0), (immediatesourceentity.getZ() + 1))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + -1), (immediatesourceentity.getY() + 0), (immediatesourceentity.getZ() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + 0), (immediatesourceentity.getY() + -1), (immediatesourceentity.getZ() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.getX() + 0), (immediatesourceentity.getY() + 0), (immediatesourceentity.getZ() + -1))) {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.explode(entity, new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("zoe:ego"))), immediatesourceentity, entity),
								null, immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ(), (float) 10, false, Level.ExplosionInteraction.MOB);
					}
				}
				// silence the vanilla explosion sound
				if (world instanceof ServerLevel _level) {
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()), Vec2.ZERO, _level, 4, "",
									Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							("stopsound @a * minecraft:entity.generic.explode"));
				}
			}
			// The counter stops at 100 and the projectile is discarded on that tick, which gives
			// 101 ticks of flight. Because the counter lives in persistent data, it survives a
			// save and reload.
			if (immediatesourceentity.getPersistentData().getDouble("zLife") < 100) {
				immediatesourceentity.getPersistentData().putDouble("zLife", (immediatesourceentity.getPersistentData().getDouble("zLife") + 1));
			} else {
				if (!immediatesourceentity.level().isClientSide())
					immediatesourceentity.discard();
			}
		}
	}
}
