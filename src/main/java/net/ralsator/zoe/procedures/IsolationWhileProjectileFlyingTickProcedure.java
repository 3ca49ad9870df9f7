/*
 * Runs each tick of an isolation projectile's flight, only when the level's m_5776_ is false. It
 * spawns a FEAR particle at the projectile and damages nearby entities on behalf of the shooter,
 * removing the projectile on a hit. A zLife counter in the projectile's persistent data then
 * drives its life: it is armed at 61 and counts down one per tick. From 51 down it steers toward
 * the shooter's Mob target, and at 1 it is removed.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.IsolationEntity;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class IsolationWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double offset = 0;
		double dist = 0;
		if (!world.m_5776_()) {
			if (world instanceof ServerLevel _level) {
				_level.m_8767_(ZoeModParticleTypes.FEAR.get(), immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_(), 1, 0,
						0, 0, 0);
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				// The box is the point (x, y, z) grown by 1 in every direction. Entities are
				// sorted nearest first, so the closest one is handled first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (DamageEntityCheckProcedure.execute(entity, entityiterator) && !(entityiterator instanceof IsolationEntity)) {
						// Each hit deals 2 damage of the zoe:sabotage type, credited to the
						// shooter rather than to the projectile.
						entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:sabotage"))), entity), 2);
						if (!immediatesourceentity.m_9236_().m_5776_())
							immediatesourceentity.m_146870_();
					}
				}
			}
			// A value of 0 marks the first tick, so the counter is armed at 61 and m_20242_(true)
			// is set once.
			if (immediatesourceentity.getPersistentData().m_128459_("zLife") == 0) {
				immediatesourceentity.m_20242_(true);
				immediatesourceentity.getPersistentData().m_128347_("zLife", 61);
			} else if (immediatesourceentity.getPersistentData().m_128459_("zLife") == 1) {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			} else {
				// Counting 61 down to 52 gives ten ticks of straight flight before homing. Homing
				// then lasts from 51 to 2, which is fifty ticks, before 1 triggers removal.
				if (immediatesourceentity.getPersistentData().m_128459_("zLife") <= 51) {
					if ((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) != null) {
						dist = Math.sqrt((Math.pow(((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_()), 2) + Math.pow(((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20186_() - immediatesourceentity.m_20186_()), 2)
								+ Math.pow(((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_()), 2)));
						offset = 2.5;
						// Clamping to 1 prevents a divide by zero when the projectile sits on the
						// target. It also keeps steps small up close: at distance 0.5, the x step
						// is 0.5/(1*2.5)=0.2 instead of 0.4.
						if (dist < 1) {
							dist = 1;
						}
						// Each component is the offset to the target divided by dist*2.5, so the
						// speed stays about 0.4 per tick. For example, a target 10 blocks away on
						// x gives 10/25=0.4. The aim point adds random jitter on x and z and rises
						// by half of the target's m_20206_.
						immediatesourceentity.m_20256_(new Vec3((((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20185_() + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) - immediatesourceentity.m_20185_()) / (dist * offset)),
								(((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20186_() + (entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20206_() / 2 - immediatesourceentity.m_20186_()) / (dist * offset)),
								(((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20189_() + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) - immediatesourceentity.m_20189_()) / (dist * offset))));
					} else {
						// A shooter that is not a Mob, or that has no target, ends the projectile
						// once homing would start.
						if (!immediatesourceentity.m_9236_().m_5776_())
							immediatesourceentity.m_146870_();
					}
				}
				immediatesourceentity.getPersistentData().m_128347_("zLife", (immediatesourceentity.getPersistentData().m_128459_("zLife") - 1));
			}
		}
	}
}
