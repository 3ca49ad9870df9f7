/*
 * Runs each tick for a projectile that `entity` owns. On the first pass it turns off gravity and
 * saves the initial velocity and a rounded anchor block in the projectile's persistent data. On
 * later passes it acts every 5 or 6 ticks: it spawns a particle and re-applies the saved velocity,
 * or, while the owner's `zIntrovercyReverse` flag is set, pushes the projectile back at twice that
 * speed until it reaches the anchor block. Each check explodes on the nearest valid target within
 * one block. The projectile is removed once `zLife` reaches 100 or the owner is dead.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RejectionWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		boolean explodeCondition = false;
		double randNum = 0;
		if (!world.m_5776_()) {
			immediatesourceentity.f_19794_ = true;
			// The gravity flag doubles as the already-initialised marker, so the velocity and
			// anchor snapshot is taken only once.
			if (!(immediatesourceentity.m_20068_())) {
				immediatesourceentity.m_20242_(true);
				immediatesourceentity.getPersistentData().m_128347_("zVecX", immediatesourceentity.m_20184_().m_7096_());
				immediatesourceentity.getPersistentData().m_128347_("zVecY", immediatesourceentity.m_20184_().m_7098_());
				immediatesourceentity.getPersistentData().m_128347_("zVecZ", immediatesourceentity.m_20184_().m_7094_());
				// Anchor coordinates are rounded to whole numbers and stored as doubles, so the
				// later comparison against rounded positions is exact.
				immediatesourceentity.getPersistentData().m_128347_("zAnchorX", (Math.round(immediatesourceentity.m_20185_())));
				immediatesourceentity.getPersistentData().m_128347_("zAnchorY", (Math.round(immediatesourceentity.m_20186_())));
				immediatesourceentity.getPersistentData().m_128347_("zAnchorZ", (Math.round(immediatesourceentity.m_20189_())));
			}
			// Draws 5 or 6 (both bounds inclusive), and draws again on every call, so the interval
			// between checks is not fixed.
			randNum = Mth.m_216271_(RandomSource.m_216327_(), 5, 6);
			// Example: at tick 30, either draw passes, while at tick 25 only a draw of 5 passes.
			if (immediatesourceentity.f_19797_ % randNum == 0) {
				{
					Entity _ent = immediatesourceentity;
					if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
								"particle zoe:fear ~ ~ ~ 0 0 0 0 1 force");
					}
				}
				if (entity.getPersistentData().m_128471_("zIntrovercyReverse")) {
					if ((Math.round(immediatesourceentity.m_20185_())) == immediatesourceentity.getPersistentData().m_128459_("zAnchorX")
							&& (Math.round(immediatesourceentity.m_20186_())) == immediatesourceentity.getPersistentData().m_128459_("zAnchorY")
							&& (Math.round(immediatesourceentity.m_20189_())) == immediatesourceentity.getPersistentData().m_128459_("zAnchorZ")) {
						// Reaching the anchor block clears the owner's reverse flag, so the next
						// check moves the projectile forward again.
						entity.getPersistentData().m_128379_("zIntrovercyReverse", false);
					} else {
						// Moves at minus two times the saved velocity: a saved (0.5, 0, 0) becomes
						// (-1, 0, 0).
						immediatesourceentity
								.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("zVecX") * -2, immediatesourceentity.getPersistentData().m_128459_("zVecY") * -2,
										immediatesourceentity.getPersistentData().m_128459_("zVecZ") * -2));
						// While reversing, each check adds 1 to the lifetime on top of the randNum
						// added below.
						immediatesourceentity.getPersistentData().m_128347_("zLife", (immediatesourceentity.getPersistentData().m_128459_("zLife") + 1));
					}
				} else {
					// Restores the saved velocity on each check, which holds the projectile at its
					// initial speed and direction.
					immediatesourceentity.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("zVecX"), immediatesourceentity.getPersistentData().m_128459_("zVecY"),
							immediatesourceentity.getPersistentData().m_128459_("zVecZ")));
				}
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Expanding a zero-size box by 1.0 gives a 2-block cube around (x, y, z);
					// sorting by squared distance puts the closest candidate first.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof Projectile) {
							// A projectile is a target only when its owner differs from this
							// projectile's owner, so the projectile itself and its sibling shots
							// are skipped.
							explodeCondition = !(((entityiterator instanceof TraceableEntity _tgt3) ? _tgt3.m_19749_() : null) == ((immediatesourceentity instanceof TraceableEntity _tgt4)
									? _tgt4.m_19749_()
									: null));
						} else {
							explodeCondition = DamageEntityCheckProcedure.execute(entity, entityiterator);
						}
						if (explodeCondition) {
							// Resets the target's invulnerability timer so that the blast can
							// damage it at once.
							entityiterator.f_19802_ = 0;
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// Explosion of power 2.5 with no fire and no block
									// interaction, using the zoe:sabotage damage type and
									// attributed to the owner.
									_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:sabotage"))),
											entity), null, x, y, z, (float) 2.5, false, Level.ExplosionInteraction.NONE);
								}
							}
							if (!immediatesourceentity.m_9236_().m_5776_())
								immediatesourceentity.m_146870_();
							// Stops at the first valid target, so each check causes at most one
							// explosion.
							break;
						}
					}
				}
				if (immediatesourceentity.getPersistentData().m_128459_("zLife") < 100) {
					// The lifetime grows by the interval just used, so it roughly tracks elapsed
					// ticks; for example, twenty checks of 5 reach 100.
					immediatesourceentity.getPersistentData().m_128347_("zLife", (immediatesourceentity.getPersistentData().m_128459_("zLife") + randNum));
				} else {
					if (!immediatesourceentity.m_9236_().m_5776_())
						immediatesourceentity.m_146870_();
				}
				// Removes the projectile once its owner is no longer alive.
				if (!entity.m_6084_()) {
					if (!immediatesourceentity.m_9236_().m_5776_())
						immediatesourceentity.m_146870_();
				}
			}
		}
	}
}
