/*
 * Drives one server-side tick of this entity's combat logic. While it has a living target it may
 * start one of two timed abilities, kept as a countdown and two flags in the entity's persistent
 * data, and then runs whichever flag is set until the countdown reaches zero. Ability one fires a
 * MaliceEntity projectile each tick, and ability two hands each tick to
 * AtrophyIonicBeamAbilityProcedure. Afterwards the main-hand item follows health: at or below half
 * max health the entity holds DECLINE and, between abilities, runs
 * AtrophyKillAuraAbilityProcedure; above half, a held DECLINE is taken away.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.entity.MaliceEntity;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;

public class AtrophyOnEntityTickUpdateProcedure {
	/**
	 * Expects one call per tick; x, y and z serve as the sound origin and are passed on unchanged
	 * to the ability procedures.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double behavior = 0;
		// All of the logic is server-only, so clients never change the countdown, the flags or the
		// held item.
		if (!world.m_5776_()) {
			// A missing or dead target sends control to the reset branch below, so abilities only
			// start or continue while a live target exists.
			if ((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null) != null && (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_6084_()) {
				behavior = Math
						.sqrt(Math.pow((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_() - entity.m_20185_(), 2)
								+ Math.pow((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_() - entity.m_20186_(), 2)
								+ Math.pow((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_() - entity.m_20189_(), 2));
				// zActiveAbility counts the remaining ticks of the current ability, and a new
				// ability is rolled only once it has reached zero; clearing both flags first
				// leaves at most one ability active after a roll.
				if (entity.getPersistentData().m_128459_("zActiveAbility") <= 0) {
					entity.getPersistentData().m_128379_("ability1", false);
					entity.getPersistentData().m_128379_("ability2", false);
					// Low-health phase: a health of 50 out of a max of 100 qualifies, while 51
					// does not.
					if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 2) {
						// Both bounds are inclusive, so this is a 1 in 100 chance per tick, and
						// the 3 to 5 tick count means ability one fires 3 to 5 projectiles.
						if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 100)) {
							entity.getPersistentData().m_128347_("zActiveAbility", Mth.m_216271_(RandomSource.m_216327_(), 3, 5));
							entity.getPersistentData().m_128379_("ability1", true);
						} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 225)) {
							entity.getPersistentData().m_128347_("zActiveAbility", 160);
							// The entity turns its eyes to the target before the angles are read,
							// so the stored yaw and pitch point at the target at the moment the
							// charge starts.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20186_(),
									(entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null).m_20189_()));
							entity.getPersistentData().m_128347_("zAtrophyYaw", entity.m_146908_());
							entity.getPersistentData().m_128347_("zAtrophyPitch", entity.m_146909_());
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									// The charge sound plays at the passed coordinates rather than
									// at a position read from the entity.
									_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_charge")), SoundSource.HOSTILE, 1, 1);
								} else {
									_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.sonic_charge")), SoundSource.HOSTILE, 1, 1, false);
								}
							}
							entity.getPersistentData().m_128379_("ability2", true);
						}
					} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 200)) {
						entity.getPersistentData().m_128347_("zActiveAbility", Mth.m_216271_(RandomSource.m_216327_(), 5, 10));
						entity.getPersistentData().m_128379_("ability1", true);
					}
				}
				// This runs on the same tick as a roll, so a freshly started ability acts at once;
				// the entity must also still be alive.
				if (entity.getPersistentData().m_128459_("zActiveAbility") > 0 && entity.m_6084_()) {
					if (entity.getPersistentData().m_128471_("ability1")) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.m_9236_();
							if (!projectileLevel.m_5776_()) {
								// The anonymous helper builds a silent MaliceEntity owned by this
								// entity, with zero base damage and knockback 5.
								Projectile _entityToSpawn = new Object() {
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new MaliceEntity((EntityType<? extends MaliceEntity>) ZoeModEntities.MALICE.get(), level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, 0, 5);
								// The projectile spawns 0.1 below eye height and is launched along
								// the current look direction at speed 2 with inaccuracy 50, so the
								// shots scatter widely.
								_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
								_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 2f, 50);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
					}
					if (entity.getPersistentData().m_128471_("ability2")) {
						AtrophyIonicBeamAbilityProcedure.execute(world, x, y, z, entity);
					}
					// The counter drops once per tick after acting, so a counter of 160 yields
					// exactly 160 beam calls.
					entity.getPersistentData().m_128347_("zActiveAbility", (entity.getPersistentData().m_128459_("zActiveAbility") - 1));
				}
			} else {
				// Losing the target cancels any running ability; the flags stay set, but they are
				// cleared before the next roll.
				entity.getPersistentData().m_128347_("zActiveAbility", 0);
			}
			// The weapon swap is checked on every tick, whether or not the entity has a target.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 2) {
				// Above half health, a held DECLINE is replaced by an empty stack, and any other
				// held item is left alone.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.DECLINE.get()) {
					if (entity instanceof LivingEntity _entity) {
						 		ItemStack copiedItem = ItemStack.f_41583_.m_41777_();
		 copiedItem.m_41764_(1);
		_entity.m_21008_(InteractionHand.MAIN_HAND, copiedItem);
		if(_entity instanceof Player _player) _player.m_150109_().m_6596_();
						}
				}
			} else {
				// Below half health, DECLINE is given only when the main hand is empty, so another
				// held item is never overwritten.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_()) {
					if (entity instanceof LivingEntity _entity) {
						 		ItemStack copiedItem = new ItemStack(ZoeModItems.DECLINE.get());
		 copiedItem.m_41764_(1);
		_entity.m_21008_(InteractionHand.MAIN_HAND, copiedItem);
		if(_entity instanceof Player _player) _player.m_150109_().m_6596_();
						}
				}
				// The kill aura runs only while no ability is counting down, so it never overlaps
				// a projectile burst or a beam.
				if (entity.getPersistentData().m_128459_("zActiveAbility") <= 0) {
					AtrophyKillAuraAbilityProcedure.execute(world, x, y, z, entity);
				}
			}
		}
	}
}
