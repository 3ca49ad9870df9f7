/*
 * Runs at the end of each player tick and drives the Overdrive software held in the player's
 * capability. While zOverdriveDuration is positive it pushes the entity along m_20154_, damages
 * entities near its middle and counts the duration down. At every tick it also regenerates
 * zOverdriveCharges up to 3, using zOverdriveCooldown as a 100-tick timer. All of this state lives
 * in the compound tag of the software stack, which OverdriveOSTriggerProcedure fills by adding
 * duration and spending charges. A fixed step-height modifier is present while the effect runs and
 * is removed once the duration is 1 or below, or when other software is equipped.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class OverdriveOSOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the counters move by one per tick rather than once for
		// each of the two phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean cooldown = false;
		double radius = 0;
		// entities already hit during this tick
		ArrayList<Object> targets = new ArrayList<>();
		// Everything below needs the capability's software stack to hold the OVERDRIVE_OS item; a
		// fresh PlayerVariables is read when the capability is absent.
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.OVERDRIVE_OS
				.get()) {
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
					.m_128459_("zOverdriveDuration") > 0) {
				// The modifier always uses the same UUID and amount 10, and m_22109_ is checked
				// first so the modifier is not added again on each active tick.
				if (!((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get())
							.m_22125_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION));
				}
				if (entity.m_20159_()) {
					entity.m_8127_();
				}
				// radius comes from robotechne but is raised to at least 3, which keeps
				// Math.log(radius) near 1.10 or above and never zero, negative or infinite when
				// robotechne is 0.
				radius = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne;
				if (radius < 3)
					radius = 3;
				entity.f_19864_ = true;
				// The horizontal parts of m_20184_ are halved, then the m_20154_ x and z scaled by
				// (ln(radius)+1)/2 are added, and y is kept. Radius 3 gives a factor of about 1.05
				// and radius 20 about 2.0. Because of the halving, repeated ticks settle near
				// twice the added amount instead of growing without bound.
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_() / 2 + entity.m_20154_().f_82479_ * ((Math.log(radius) + 1) / 2)), entity.m_20184_().m_7098_(),
						entity.m_20184_().m_7094_() / 2 + entity.m_20154_().f_82481_ * ((Math.log(radius) + 1) / 2)));
				// The box is centred half of m_20206_ above y and grown by 1.25, and candidates
				// are visited nearest first by m_20238_ to that centre.
				Vec3 center = new Vec3(x, y + entity.m_20206_() / 2f, z);
				for (Entity entityiterator2 : world.m_6443_(Entity.class, new AABB(center, center).m_82400_(1.25), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center))).toList()) {
					if (targets.contains(entityiterator2))
						continue;
					// DamageEntityCheckProcedure decides whether this entity may be hit. Damage
					// uses the zoe:volt type and is 5 + sqrt(robotechne), so robotechne 16 gives
					// 9.
					if (DamageEntityCheckProcedure.execute(entity, entityiterator2)) {
						entityiterator2.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:volt"))), entity),
								((float) (5 + Math.sqrt(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).robotechne))));
					}
					targets.add(entityiterator2);
				}
				if (world instanceof Level _level) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:shock")), SoundSource.PLAYERS, (float) 0.1, (float) 2);
				}
				{
					// One unit of duration is spent per active tick, so the 10 added by one
					// trigger lasts 10 ticks.
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zOverdriveDuration") - 1;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveDuration", _setval);
				}
				entity.f_19789_ = 0;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x, y + entity.m_20206_() / 2f, z, 3, 0.1, 0.2, 0.1, 0.02);
			}
			// This check comes after the decrement, so the tick that takes the duration from 1 to
			// 0 also removes the modifier; the removal also repeats on every idle tick.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
					.m_128459_("zOverdriveDuration") <= 1) {
				((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22130_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION));
			}
			// The cooldown falls by one per tick, and a charge is added only once it reaches 0 or
			// below, after which it is reset to 100. New charges therefore arrive every 101 ticks
			// until there are 3.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
					.m_128459_("zOverdriveCooldown") > 0) {
				{
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
							.m_128459_("zOverdriveCooldown") - 1;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCooldown", _setval);
				}
			} else {
				if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
						.m_128459_("zOverdriveCharges") < 3) {
					{
						double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
								.m_128459_("zOverdriveCharges") + 1;
						(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCharges", _setval);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Charges: " + (Math.round((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zOverdriveCharges")))), true);
					{
						double _setval = 100;
						(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCooldown", _setval);
					}
				}
			}
		} else if (entity instanceof LivingEntity _livEnt) {
			// With any other software equipped, the same fixed-UUID modifier is removed so it does
			// not outlast the Overdrive item.
			_livEnt.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22130_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION));
		}
	}
}
