/*
 * Steers a homing projectile toward its shooter's current attack target each tick, damages enemies
 * on contact, and expires it after a tick budget. State lives in the projectile's persistent data:
 * zMalice marks that setup has run, and zLife counts the remaining ticks. It removes the
 * projectile when the shooter is not a Mob with a target, when it touches a damageable entity, or
 * when zLife reaches 0.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.MaliceEntity;

public class MaliceWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double distance = 0;
		double compression = 0;
		Entity enemy = null;
		double finalX = 0;
		double finalY = 0;
		double finalZ = 0;
		// The flag stops zLife being reset to 80 on every tick, so the countdown runs only once.
		if (!immediatesourceentity.getPersistentData().m_128471_("zMalice") && !world.m_5776_()) {
			immediatesourceentity.getPersistentData().m_128347_("zLife", 80);
			immediatesourceentity.getPersistentData().m_128379_("zMalice", true);
		}
		if (immediatesourceentity != null) {
			Entity _ent = immediatesourceentity;
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				// Emits the trail particle by running a server command at the projectile's
				// position with permission level 4, so it is visible to all players.
				_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
						_ent.m_9236_() instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
						_ent.m_9236_().m_7654_(), _ent), "particle zoe:redlight ~ ~ ~ 0 0 0 0 1 force");
			}
		}
		if (!((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) == null)) {
			// Distance is floored at 1, so velocity cannot exceed the raw offset when very close.
			// At 10 blocks with compression 2, speed is about 10 / 20 = 0.5 blocks per tick.
			distance = Math.max(1, Math.sqrt(
					Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_(), 2) + Math.pow(
							(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() - immediatesourceentity.m_20186_(), 2)
							+ Math.pow((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_(), 2)));
			compression = 2;
			immediatesourceentity
					.m_20256_(new Vec3(((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_() - immediatesourceentity.m_20185_())
							/ (distance * compression),
							((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20186_() + 1.5 - immediatesourceentity.m_20186_())
									/ (distance * compression),
							((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20189_() - immediatesourceentity.m_20189_()) / (distance * compression)));
			{
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				// Each match replaces the velocity set before it, and the list runs nearest-first,
				// so the farthest matching entity in the 0.5 box decides the final push.
				for (Entity entityiterator : _entfound) {
					if ((DamageEntityCheckProcedure.execute(entity, entityiterator))
							&& !(entityiterator instanceof MaliceEntity)) {
						// Pushes away from an enemy at one sixth of the offset between them.
						immediatesourceentity.m_20256_(new Vec3((immediatesourceentity.m_20185_() - entityiterator.m_20185_()) / 6, (immediatesourceentity.m_20186_() - entityiterator.m_20186_()) / 6,
										(immediatesourceentity.m_20189_() - entityiterator.m_20189_()) / 6));
					} else if (entityiterator == entity) {
						// Reached only for the shooter itself, when it fails the damage check; it
						// pulls the projectile half the offset toward the shooter.
						immediatesourceentity
								.m_20256_(new Vec3((entityiterator.m_20185_() - immediatesourceentity.m_20185_()) / 2, (entityiterator.m_20186_() - immediatesourceentity.m_20186_()) / 2,
										(entityiterator.m_20189_() - immediatesourceentity.m_20189_()) / 2));
					}
				}
			}
			{
				final Vec3 _center = new Vec3(x, y, z);
				List<Entity> _entfound = world
						.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1), e -> true)
						.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if ((DamageEntityCheckProcedure.execute(entity, entityiterator))
							&& !(entityiterator instanceof MaliceEntity)) {
						{
							Entity _ent = entityiterator;
							// Clearing the hurt cooldown lets the 1 point of zoe:ionic damage land
							// even if the entity was just hit.
							_ent.f_19802_ = 0;
							_ent.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
									.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))), entity), (float) 1);
						}
						// The loop keeps running after discard, so every enemy in the 1-block box
						// takes damage this tick.
						if (!immediatesourceentity.m_9236_().m_5776_())
							immediatesourceentity.m_146870_();
					}
				}
			}
		} else if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
		// Starting from 80, the value reaches 0 after 80 ticks and the projectile is discarded on
		// the next tick.
		if (immediatesourceentity.getPersistentData().m_128459_("zLife") == 0) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		} else {
			immediatesourceentity.getPersistentData().m_128347_("zLife", (immediatesourceentity.getPersistentData().m_128459_("zLife") - 1));
		}
	}
}
