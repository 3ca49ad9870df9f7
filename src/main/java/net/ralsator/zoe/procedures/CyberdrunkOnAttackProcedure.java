/*
 * Turns melee hits made with the CYBERDRUNK weapon into elemental hits and charges the weapon. The
 * event handler passes the attacked entity, the damage source and the attacker to a private
 * execute, which reads zCyberdrunkState from the attacker's stack tag. When an event is present,
 * any positive state cancels the original attack, and states 1 to 5 each deal the same amount
 * under their own damage type with an extra effect. After any hit that passes the target check,
 * the stack's zCyberdrunkCharge grows: by a random amount for players on a full sweep, and by a
 * fixed amount for other attackers.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class CyberdrunkOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The world comes from the attacked entity and the attacker from
			// event.getSource().m_7639_(), so a source that yields no entity stops at the null
			// check in the private execute.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * Runs the same logic with no event, so nothing is cancelled or denied, but the elemental
	 * damage and the charge gain still apply.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, damagesource, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		// Proceeds only when the attacker's m_21205_ stack is the CYBERDRUNK item and the damage
		// source carries the zoe:melee damage-type tag. A non-living attacker falls back to
		// ItemStack.f_41583_. The state is read as a double, and a missing key counts as 0, which
		// means no element.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.CYBERDRUNK.get() && damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee")))) {
			// an elemental state replaces the original hit with the damage dealt below
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") > 0) {
				// Cancellation is tried first, and DENY is the fallback for events that only carry
				// a result.
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				} else if (event != null && event.hasResult()) {
					event.setResult(Event.Result.DENY);
				}
			}
			// The elemental hit and the charge gain both sit behind this target check, so a target
			// that fails it takes no extra damage and does not charge the weapon.
			if (entity.m_6097_()) {
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") == 1) {
					// Each state deals the original amount a second time under its own damage
					// type, credited to the attacker.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268444_), sourceentity), (float) amount);
					// State 1 also adds amount * 20 to the target's m_146888_ value, so a 5-point
					// hit adds 100.
					entity.m_146917_((int) (entity.m_146888_() + amount * 20));
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") == 2) {
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268671_), sourceentity), (float) amount);
					// Effects are applied only on the server side, here and in state 5. The
					// duration is amount * 20 ticks and the amplifier is the truncated square
					// root, so a 9-point hit gives 180 ticks at amplifier 3.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) (amount * 20), (int) Math.sqrt(amount), false, false));
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") == 3) {
					// m_20254_ receives the amount truncated to an int before the damage is dealt,
					// so 4.7 becomes 4.
					entity.m_20254_((int) (amount));
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), sourceentity), (float) amount);
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") == 4) {
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268752_), sourceentity), (float) amount);
					// drains food from the target and gives it to the attacker
					if (entity instanceof Player _player)
						_player.m_36324_().m_38705_(Math.max(0, (int) (((entity instanceof Player _plr) ? _plr.m_36324_().m_38702_() : 0) - Math.sqrt(amount))));
					// For a 9-point hit the square root is 3. A target with food 10 and saturation
					// 2 ends at 7 and 0, clamped at zero. A player attacker with 18 and 5 rises to
					// 21 and 8, with no cap applied here. A non-player target or attacker skips
					// its half.
					if (entity instanceof Player _player)
						_player.m_36324_().m_38717_((float) Math.max(0, ((entity instanceof Player _plr) ? _plr.m_36324_().m_38722_() : 0) - Math.sqrt(amount)));
					if (sourceentity instanceof Player _player)
						_player.m_36324_().m_38705_((int) (((sourceentity instanceof Player _plr) ? _plr.m_36324_().m_38702_() : 0) + Math.sqrt(amount)));
					if (sourceentity instanceof Player _player)
						_player.m_36324_().m_38717_((float) (((sourceentity instanceof Player _plr) ? _plr.m_36324_().m_38722_() : 0) + Math.sqrt(amount)));
				} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkState") == 5) {
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268656_), sourceentity), (float) amount);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) (amount * 20), (int) Math.sqrt(amount), false, false));
				}
				// players only charge the weapon on a full sweep, other holders always charge
				if (sourceentity instanceof Player) {
					// A player's gain is a random 1 to 5 from a newly created RandomSource on each
					// qualifying hit, while non-players get a fixed 5. The charge is kept as a
					// double under zCyberdrunkCharge on the same stack.
					if (IsAttackFullSweepProcedure.execute(sourceentity))
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("zCyberdrunkCharge",
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkCharge") + Mth.m_216271_(RandomSource.m_216327_(), 1, 5));
				} else {
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("zCyberdrunkCharge",
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zCyberdrunkCharge") + 5);
				}
			}
		}
	}
}
