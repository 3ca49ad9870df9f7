package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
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
		// This runs once per tick, in the END phase only.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.level(), event.player.getX(), event.player.getY(), event.player.getZ(), event.player);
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
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getItem() == ZoeModItems.OVERDRIVE_OS
				.get()) {
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
					.getDouble("zOverdriveDuration") > 0) {
				// The modifier is matched by its UUID, and adding one that is already present
				// makes the attribute throw, so this check keeps exactly one +10 step-height
				// modifier during the dash.
				if (!((LivingEntity) entity).getAttribute(ForgeMod.STEP_HEIGHT_ADDITION.get()).hasModifier(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).getAttribute(ForgeMod.STEP_HEIGHT_ADDITION.get())
							.addPermanentModifier(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION));
				}
				if (entity.isPassenger()) {
					entity.stopRiding();
				}
				// The radius comes from robotechne but is never below 3, so the log stays positive
				// and is defined at 0. It scales only speed, because the hit box below uses a
				// fixed 1.25 inflation.
				radius = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne;
				if (radius < 3)
					radius = 3;
				// This flags the entity so the new velocity is sent to the client.
				entity.hurtMarked = true;
				// Horizontal velocity is halved each tick, then pushed along the look direction by
				// (ln(radius) + 1) / 2. Radius 3 gives about 1.05 and radius 20 about 2.0.
				// Vertical velocity is kept as is.
				entity.setDeltaMovement(new Vec3((entity.getDeltaMovement().x() / 2 + entity.getLookAngle().x * ((Math.log(radius) + 1) / 2)), entity.getDeltaMovement().y(),
						entity.getDeltaMovement().z() / 2 + entity.getLookAngle().z * ((Math.log(radius) + 1) / 2)));
				Vec3 center = new Vec3(x, y + entity.getBbHeight() / 2f, z);
				// The box reaches 1.25 out on every side of the body centre. Hits go nearest
				// first. The box can include the player, so DamageEntityCheckProcedure decides who
				// is hurt.
				for (Entity entityiterator2 : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(1.25), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList()) {
					if (targets.contains(entityiterator2))
						continue;
					if (DamageEntityCheckProcedure.execute(entity, entityiterator2)) {
						// Damage is 5 + sqrt(robotechne), so robotechne 16 deals 9.
						entityiterator2.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("zoe:volt"))), entity),
								((float) (5 + Math.sqrt(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).robotechne))));
					}
					// The entity is recorded even when it was not damaged.
					targets.add(entityiterator2);
				}
				if (world instanceof Level _level) {
					_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:shock")), SoundSource.PLAYERS, (float) 0.1, (float) 2);
				}
				{
					// The duration counts player ticks, one per tick.
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().getDouble("zOverdriveDuration") - 1;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveDuration", _setval);
				}
				// Clearing fall distance every dash tick means the dash never ends in fall damage.
				entity.fallDistance = 0;
				if (world instanceof ServerLevel _level)
					_level.sendParticles((SimpleParticleType) (ZoeModParticleTypes.BLUE_VOLT.get()), x, y + entity.getBbHeight() / 2f, z, 3, 0.1, 0.2, 0.1, 0.02);
			}
			// This runs after the per-tick decrement, so step height is removed on the tick the
			// duration drops to 1. It is also removed on any tick the software is equipped with no
			// duration left.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
					.getDouble("zOverdriveDuration") <= 1) {
				((LivingEntity) entity).getAttribute(ForgeMod.STEP_HEIGHT_ADDITION.get()).removeModifier(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION));
			}
			// Recharge cycle: the cooldown counts down by one each tick. At 0 with fewer than 3
			// charges, one charge is gained and the 100-tick cooldown restarts. At 3 charges the
			// cooldown stays at 0.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
					.getDouble("zOverdriveCooldown") > 0) {
				{
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
							.getDouble("zOverdriveCooldown") - 1;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveCooldown", _setval);
				}
			} else {
				if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
						.getDouble("zOverdriveCharges") < 3) {
					{
						double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
								.getDouble("zOverdriveCharges") + 1;
						(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveCharges", _setval);
					}
					// The action-bar message is sent from the server side only.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Charges: " + (Math.round((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().getDouble("zOverdriveCharges")))), true);
					{
						double _setval = 100;
						(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveCooldown", _setval);
					}
				}
			}
		}
	}
}
