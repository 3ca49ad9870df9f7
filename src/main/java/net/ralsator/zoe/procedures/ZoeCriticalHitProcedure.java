/*
 * Gives attackers with the SABOTAGE attribute a chance at a critical hit when an event carries one
 * of the three listed damage types. onEntityAttacked passes the event, level, source, target,
 * attacker and amount to the private execute, which checks the damage type, the target, the
 * attribute and the config in turn. With ZOECRIT on, a successful roll cancels the original hit
 * and replaces it with particles, a sound, knockback and a scaled zoe:sabotage hit. With ZOECRIT
 * off, the SABOTAGE value is added to the hit amount instead.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class ZoeCriticalHitProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Passes a null event, so calls through here cancel no hit, and the flat bonus path changes
	 * nothing.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, damagesource, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		boolean playerCritCondition = false;
		double atkAttribute = 0;
		double yVec = 0;
		double damageResult = 0;
		double multiplier = 0;
		double itr = 0;
		double maxCritPercent = 0;
		double kbResist = 0;
		if ((damagesource.m_276093_(DamageTypes.f_268464_) || damagesource.m_276093_(DamageTypes.f_268566_) || damagesource.m_276093_(DamageTypes.f_268511_))) {
			if (entity.m_6097_()) {
				if (sourceentity instanceof LivingEntity && ((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()) != null) {
					if ((boolean) ZoeConfigConfiguration.ZOECRIT.get()) {
						maxCritPercent = 25;
						yVec = sourceentity.m_20154_().f_82480_;
						// The chance is the SABOTAGE value as a percent, capped at maxCritPercent:
						// 10 needs random >= 0.9, a 10% chance, while 40 is capped at 25%.
						playerCritCondition = Math.random() >= (1 - Math.min(maxCritPercent, ((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_()) / 100);
						if ((boolean) ZoeConfigConfiguration.ZOECRITSWEEP.get() && sourceentity instanceof Player)
							playerCritCondition = IsAttackFullSweepProcedure.execute(sourceentity) && playerCritCondition;
						if (playerCritCondition) {
							// Cancelling drops the original damage, and the scaled hit below takes
							// its place.
							if (event != null && event.isCancelable()) {
								event.setCanceled(true);
							} else if (event != null && event.hasResult()) {
								event.setResult(Event.Result.DENY);
							}
							entity.f_19802_ = 0;
							// Twenty particles at the target's mid-height, spread over half its
							// width and height.
							if (world instanceof ServerLevel _level)
								_level.m_8767_(ParticleTypes.f_123797_, entity.m_20185_(), (entity.m_20186_() + entity.m_20206_() / 2), entity.m_20189_(), 20, entity.m_20205_() / 2, entity.m_20206_() / 2, entity.m_20205_() / 2, 0.75);
							if (world instanceof Level _level) {
								// The server sends the sound to players, while a client-side level
								// only plays it locally.
								if (!_level.m_5776_()) {
									_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 0.5f, 1.2f);
								} else {
									_level.m_7785_(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.explode")), SoundSource.NEUTRAL, 0.5f, 1.2f, false);
								}
							}
							kbResist = 1;
							// Each point of the target's attribute adds 10 to the divisor, so a
							// value of 0.5 gives kbResist 6 and one sixth of the push.
							if ((boolean) ZoeConfigConfiguration.ZOECRITKBR.get() && entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(Attributes.f_22278_) != null) {
								kbResist += ((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22135_() * 10;
							}
							// Push the target along the attacker's view, with a shrinking vertical share per step
							for (int index0 = 0; index0 < (int) Math.sqrt(((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_()); index0++) {
								itr += 1;
								entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() + sourceentity.m_20154_().f_82479_ / kbResist), (entity.m_20184_().m_7098_() + yVec / itr / kbResist), (entity.m_20184_().m_7094_() + sourceentity.m_20154_().f_82481_ / kbResist)));
							}
							if (((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.THE_WELDER.get())) {
								multiplier = 2;
							} else {
								multiplier = 1.5;
							}
							// Only SABOTAGE above the chance cap raises damage: 40 adds 0.15, so a
							// 10-point hit at 1.5 becomes 16.5 instead of 15.
							if (((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_() > maxCritPercent) {
								multiplier += (((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_() - maxCritPercent) / 100;
							}
							damageResult = amount * multiplier;
							// The new source takes the zoe:sabotage type from the level's damage
							// type registry, with the attacker as its source.
							entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:sabotage"))), sourceentity), (float) damageResult);
							DiasporaOnCritProcedure.execute(entity, sourceentity);
						}
					} else {
						var eventVar = (LivingHurtEvent) event;
						// Flat bonus: a 6-point hit with SABOTAGE 4 becomes 10. Only the event's
						// amount is changed.
						damageResult = amount + ((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_();
						if (eventVar != null)
							eventVar.setAmount((float) damageResult);
					}
				}
			}
		}
	}
}
