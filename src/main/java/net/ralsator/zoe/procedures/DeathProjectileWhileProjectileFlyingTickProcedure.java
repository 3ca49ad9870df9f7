/*
 * Drives a projectile (immediatesourceentity) on behalf of entity, keeping its flight state in the
 * projectile's persistent data: zVecX/zVecY/zVecZ hold a vector copied from entity and then
 * random-walked, and zLife counts calls. Each call applies and jitters that vector, places the
 * projectile around the passed (x, y, z), screams every fifth count, spawns particles by command,
 * deals 10 damage to each entity near (x, y, z) except entity, and explodes when
 * IsSolidBlockCheckProcedure reports true for any of seven probe points. Once zLife has reached
 * 100 it tries m_146870_ on the projectile instead of counting.
 */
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
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		if (!world.m_5776_()) {
			{
				Entity _ent = immediatesourceentity;
				_ent.f_19794_ = true;
			}
			// first tick: store the shooter's look direction as the flight vector
			if (!immediatesourceentity.m_20068_()) {
				immediatesourceentity.m_20242_(true);
				// The components come from entity, not from the projectile; every later call
				// applies and jitters this stored copy.
				immediatesourceentity.getPersistentData().m_128347_("zVecX", (entity.m_20154_().f_82479_));
				immediatesourceentity.getPersistentData().m_128347_("zVecY", (entity.m_20154_().f_82480_));
				immediatesourceentity.getPersistentData().m_128347_("zVecZ", (entity.m_20154_().f_82481_));
			}
			// The vector is applied before the jitter below, so each call uses the value left by
			// the previous call's random step.
			immediatesourceentity.m_20256_(new Vec3((immediatesourceentity.getPersistentData().m_128459_("zVecX")), (immediatesourceentity.getPersistentData().m_128459_("zVecY")), (immediatesourceentity.getPersistentData().m_128459_("zVecZ"))));
			// Each axis drifts by an independent uniform draw in [-0.1, 0.1], so nothing holds the
			// vector at unit length: after 20 calls one axis can have moved by up to 2.0.
			immediatesourceentity.getPersistentData().m_128347_("zVecX",
					(immediatesourceentity.getPersistentData().m_128459_("zVecX") + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)));
			immediatesourceentity.getPersistentData().m_128347_("zVecY",
					(immediatesourceentity.getPersistentData().m_128459_("zVecY") + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)));
			immediatesourceentity.getPersistentData().m_128347_("zVecZ",
					(immediatesourceentity.getPersistentData().m_128459_("zVecZ") + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1)));
			{
				Entity _entity = immediatesourceentity;
				// The point is re-drawn from (x, y, z) each call, not accumulated: x and z get
				// fresh offsets in [-3, 3], and y adds 2 * sin(zLife * 3.6) in radians, e.g. zLife
				// 0 gives +0 and zLife 1 about -0.88.
				_entity.m_6021_(x + Mth.m_216263_(RandomSource.m_216327_(), -3, 3), y + Math.sin(immediatesourceentity.getPersistentData().m_128459_("zLife") * 3.6) * 2, z + Mth.m_216263_(RandomSource.m_216327_(), -3, 3));
				if (_entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(x + Mth.m_216263_(RandomSource.m_216327_(), -3, 3), y + Math.sin(immediatesourceentity.getPersistentData().m_128459_("zLife") * 3.6) * 2,
							z + Mth.m_216263_(RandomSource.m_216327_(), -3, 3), _entity.m_146908_(), _entity.m_146909_());
			}
			// zLife 0, 5, 10 and so on pass this test; the two float arguments are drawn fresh
			// from [0.3, 1.5] and [0.5, 2] each time.
			if (immediatesourceentity.getPersistentData().m_128459_("zLife") % 5 == 0) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.HOSTILE,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), (float) Mth.m_216263_(RandomSource.m_216327_(), 0.5, 2));
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.HOSTILE,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.3, 1.5), (float) Mth.m_216263_(RandomSource.m_216327_(), 0.5, 2), false);
					}
				}
			}
			if (world instanceof ServerLevel _level) {
				// The command source sits at the projectile's current position with permission
				// level 4, and the particle is sent in force mode to @a.
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("particle zoe:death ~ ~ ~ 0 0 0 0 0 force @a"));
			}
			Vec3 _center = new Vec3(x, y, z);
			// The box is centred on the passed (x, y, z), not on the projectile's new position,
			// and hits are sorted ascending by m_20238_(_center).
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream().sorted((entcnd1, entcnd2) -> Double.compare(entcnd1.m_20238_(_center), entcnd2.m_20238_(_center)))
					.toList();
			for (Entity entityiterator : _entfound) {
				// Only entity is skipped, so anything else in the box, the projectile included,
				// takes 10 ego damage on every call it stays inside.
				if (entityiterator != entity) {
					entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ego"))), immediatesourceentity, entity),
							(float) 10);
				}
			}
			// The first probe uses the passed (x, y, z); the other six lie one block off the
			// projectile's own coordinates along each axis, and the chain stops at the first true
			// result.
			if (IsSolidBlockCheckProcedure.execute(world, x, y, z) || IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + 1), (immediatesourceentity.m_20186_() + 0), (immediatesourceentity.m_20189_() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + 0), (immediatesourceentity.m_20186_() + 1), (immediatesourceentity.m_20189_() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + 0), (immediatesourceentity.m_20186_() + 0), (immediatesourceentity.m_20189_() + 1))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + -1), (immediatesourceentity.m_20186_() + 0), (immediatesourceentity.m_20189_() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + 0), (immediatesourceentity.m_20186_() + -1), (immediatesourceentity.m_20189_() + 0))
					|| IsSolidBlockCheckProcedure.execute(world, (immediatesourceentity.m_20185_() + 0), (immediatesourceentity.m_20186_() + 0), (immediatesourceentity.m_20189_() + -1))) {
				// The explosion is centred on the projectile with strength argument 10 and MOB
				// interaction; nothing here removes the projectile, so the probes run again on the
				// next call.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ego"))), immediatesourceentity, entity),
								null, immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), (float) 10, false, Level.ExplosionInteraction.MOB);
					}
				}
				// silence the vanilla explosion sound
				if (world instanceof ServerLevel _level) {
					// With @a and *, this stops that sound id for every player from every source,
					// so other explosion sounds playing at that moment stop too.
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), Vec2.f_82462_, _level, 4, "",
									Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("stopsound @a * minecraft:entity.generic.explode"));
				}
			}
			// zLife grows only while below 100, so it stops at 100 and every later call takes the
			// else branch.
			if (immediatesourceentity.getPersistentData().m_128459_("zLife") < 100) {
				immediatesourceentity.getPersistentData().m_128347_("zLife", (immediatesourceentity.getPersistentData().m_128459_("zLife") + 1));
			} else {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			}
		}
	}
}
