/*
 * Moves a projectile and resolves its hits on each call where world.m_5776_() is false. It looks
 * up its owner from the zOwner UUID string. On first use it stores the owner's m_20154_ vector,
 * pitch and yaw with a life of 100. From then on, each call sets its motion to that stored vector
 * times 2, damages qualifying entities within 2 blocks and checks the block one motion step ahead.
 * That block is broken with drops if any of five item checks accepts it; otherwise the projectile
 * is removed. Life counts down on each call, and the projectile is removed at 0.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class QuantumArcWhileProjectileFlyingTickProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double speed = 0;
		Entity owner = null;
		BlockState destroyBlock = Blocks.f_50016_.m_49966_();
		if (!world.m_5776_()) {
			// A malformed UUID string throws inside UUID.fromString and yields null, as does a
			// level that is not a ServerLevel. With no owner, only the life countdown runs.
			owner = new BiFunction<LevelAccessor, String, Entity>() {
				@Override
				public Entity apply(LevelAccessor levelAccessor, String uuid) {
					if (levelAccessor instanceof ServerLevel serverLevel) {
						try {
							return serverLevel.m_8791_(UUID.fromString(uuid));
						} catch (Exception e) {
							return null;
						}
					}
					return null;
				}
			}.apply(world, (entity.getPersistentData().m_128461_("zOwner")));
			if (owner != null) {
				// Being silent marks the projectile as already initialised
				if (!(entity.m_20067_() == true)) {
					entity.getPersistentData().m_128347_("zVecX", owner.m_20154_().f_82479_);
					entity.getPersistentData().m_128347_("zVecY", owner.m_20154_().f_82480_);
					entity.getPersistentData().m_128347_("zVecZ", owner.m_20154_().f_82481_);
					entity.getPersistentData().m_128347_("zPitch", owner.m_146909_());
					entity.getPersistentData().m_128347_("zYaw", owner.m_146908_());
					entity.getPersistentData().m_128347_("zLife", 100);
					entity.m_6842_(true);
					entity.m_20225_(true);
				}
				// The direction is fixed at initialisation, so turning the owner later does not
				// steer the projectile; a stored vector of (0, 0, 1) gives motion (0, 0, 2).
				speed = 2;
				{
					Entity _ent = entity;
					_ent.m_20256_(new Vec3((entity.getPersistentData().m_128459_("zVecX")) * speed, (entity.getPersistentData().m_128459_("zVecY")) * speed, (entity.getPersistentData().m_128459_("zVecZ")) * speed));
				} {
					final Vec3 _center = new Vec3(x, y, z);
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The projectile itself is skipped. After it strikes a LivingEntity it is
						// removed, but the loop still deals 2 damage to every remaining qualifying
						// entity in this call's list.
						if (DamageEntityCheckProcedure.execute(owner, entityiterator) && entityiterator != entity) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))), owner), (float) 2);
							if (entityiterator instanceof LivingEntity) {
								if (!entity.m_9236_().m_5776_())
									entity.m_146870_();
							}
						}
					}
				}
				// The block checked is at the current position plus one call's motion, so with
				// motion (0, 0, 2) it is 2 blocks ahead on Z.
				destroyBlock = world.m_8055_(BlockPos.m_274561_((x + entity.m_20184_().m_7096_()), (y + entity.m_20184_().m_7098_()), (z + entity.m_20184_().m_7094_())));
				if ((destroyBlock.m_60734_()) != Blocks.f_50016_) {
					if (((Items.f_42427_).m_8096_(destroyBlock) || (Items.f_42425_).m_8096_(destroyBlock) || (Items.f_42426_).m_8096_(destroyBlock)
							|| (Items.f_42428_).m_8096_(destroyBlock) || (Items.f_42429_).m_8096_(destroyBlock))) {
						{
							BlockPos _bp = BlockPos.m_274561_((x + entity.m_20184_().m_7096_()), (y + entity.m_20184_().m_7098_()), (z + entity.m_20184_().m_7094_()));
							BlockState _blockToDestroy = (world.m_8055_(_bp));
							Block.m_49892_(_blockToDestroy, world, BlockPos.m_274561_((x + entity.m_20184_().m_7096_()), (y + entity.m_20184_().m_7098_()), (z + entity.m_20184_().m_7094_())), null);
							// Drops were already spawned by m_49892_, so the removal passes false.
							world.m_46961_(_bp, false);
						}
					} else if (!entity.m_9236_().m_5776_()) {
						entity.m_146870_();
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123767_, x, y, z, 1, 0.1, 0.5, 0.1, 0.01);
			}
			// Starting from 100, the counter reaches 0 after 100 decrements, and the projectile is
			// removed on the next call.
			if (entity.getPersistentData().m_128459_("zLife") > 0) {
				entity.getPersistentData().m_128347_("zLife", (entity.getPersistentData().m_128459_("zLife") - 1));
			} else if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
