package net.ralsator.zoe.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.entity.IsolationEntity;
import net.ralsator.zoe.init.ZoeModEntities;

/**
 * Introvercy's turn, as AtrophyOnEntityTickUpdateProcedure runs Atrophy's: the evasion window counts
 * down; with a live target and no ability running, a 1-in-200 roll starts the rejection beam
 * (zActiveAbility 60: it charges above 20 and fires below), and otherwise a 1-in-60 roll fires an
 * isolation shot, which homes on the target. Without a target the ability ends.
 */
public class IntrovercyOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_())
			return;
		IntrovercyEvasionProcedure.execute(world, entity);
		LivingEntity target = entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null;
		if (target == null || !target.m_6084_()) {
			entity.getPersistentData().m_128347_("zActiveAbility", 0);
			return;
		}
		if (entity.getPersistentData().m_128459_("zActiveAbility") <= 0) {
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 200)) {
				entity.getPersistentData().m_128347_("zActiveAbility", 60);
			} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 60)) {
				Level projectileLevel = entity.m_9236_();
				Projectile _entityToSpawn = new Object() {
					public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
						AbstractArrow entityToSpawn = new IsolationEntity((EntityType<? extends IsolationEntity>) ZoeModEntities.ISOLATION.get(), level);
						entityToSpawn.m_5602_(shooter);
						entityToSpawn.m_36781_(damage);
						entityToSpawn.m_36735_(knockback);
						entityToSpawn.m_20225_(true);
						return entityToSpawn;
					}
				}.getArrow(projectileLevel, entity, 0, 0);
				_entityToSpawn.m_6034_(x, y + entity.m_20206_() / 2, z);
				_entityToSpawn.m_6686_(target.m_20185_() - x, target.m_20186_() - y, target.m_20189_() - z, 1, 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
		}
		if (entity.getPersistentData().m_128459_("zActiveAbility") > 0) {
			IntrovercyRejectionBeamAbilityProcedure.execute(world, x, y, z, entity);
			entity.getPersistentData().m_128347_("zActiveAbility", (entity.getPersistentData().m_128459_("zActiveAbility") - 1));
		}
	}
}
