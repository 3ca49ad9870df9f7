/*
 * Drives a mercy-wave projectile on the server. On its first call it sets a flag on the
 * projectile, gives it a 100-call life and stores the shooter's facing vector, which is then
 * reapplied as the velocity on every call. Each call hurts entities within 1 block with five typed
 * hits and marks each entity it touches. A block at the position can stop the wave or be broken by
 * it, and the life counts down until the projectile is discarded.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class MercyWaveWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double x_pos = 0;
		double y_pos = 0;
		double z_pos = 0;
		List<Entity> targets = new ArrayList<>();
		if (!world.m_5776_()) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.MERCY.get(), x, y, z, 1, 0, 0, 0, 0);
			immediatesourceentity.f_19794_ = true;
			// The flag tested here is set on the next line, so this block runs once per projectile
			// and later calls keep the stored life and direction instead of resetting them.
			if (!immediatesourceentity.m_20068_()) {
				immediatesourceentity.m_20242_(true);
				immediatesourceentity.getPersistentData().m_128347_("zMercyWaveLife", 100);
				immediatesourceentity.getPersistentData().m_128347_("zVecX", entity.m_20154_().f_82479_);
				immediatesourceentity.getPersistentData().m_128347_("zVecY", entity.m_20154_().f_82480_);
				immediatesourceentity.getPersistentData().m_128347_("zVecZ", entity.m_20154_().f_82481_);
			}
			// Velocity is overwritten with the stored vector on every call, so the wave holds its
			// launch direction whatever else changes its motion.
			immediatesourceentity
					.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("zVecX"), immediatesourceentity.getPersistentData().m_128459_("zVecY"), immediatesourceentity.getPersistentData().m_128459_("zVecZ")));
			{
				Vec3 _center = new Vec3(x, y, z);
				// The box is the position inflated by 1 each way, sorted nearest first; its
				// predicate accepts every entity, so DamageEntityCheckProcedure decides who is
				// hurt.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if ((entityiterator.getPersistentData().m_128459_("zMercyInvulnerable")) <= 0) {
						if (DamageEntityCheckProcedure.execute(entity, entityiterator)) {
							// This field is zeroed before each hit so that each of the five
							// 2-point hits is not cut short by a cooldown left by the hit before.
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268752_), entity), 2);
							entityiterator.f_19802_ = 0;
							entityiterator.m_146917_(0);
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), entity), 2);
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), entity), 2);
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268671_), entity), 2);
							entityiterator.f_19802_ = 0;
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268656_), entity), 2);
						}
						// The mark of 20 is set even when the check refuses damage, so any entity
						// touched is skipped by this wave while the value stays above 0.
						entityiterator.getPersistentData().m_128347_("zMercyInvulnerable", 20);
					}
				}
			}
			// A block value above 0 ends the wave with a burst of 10 particles, and a value under
			// 2 also removes the block first; a value of 0 or below lets the wave pass through.
			if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) > 0) {
				if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60800_(world, BlockPos.m_274561_(x, y, z)) < 2) {
					world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.MERCY.get(), x, y, z, 10, 0.5, 0.5, 0.5, 0);
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			}
			// Life starts at 100 and drops by 1 per call, so the call that finds it at 0 (about
			// the 101st) discards the projectile.
			if (immediatesourceentity.getPersistentData().m_128459_("zMercyWaveLife") > 0) {
				immediatesourceentity.getPersistentData().m_128347_("zMercyWaveLife", (immediatesourceentity.getPersistentData().m_128459_("zMercyWaveLife")) - 1);
			} else {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			}
		}
	}
}
