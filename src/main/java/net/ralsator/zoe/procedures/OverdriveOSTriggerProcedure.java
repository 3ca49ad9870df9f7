package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.network.ZoeModVariables;

public class OverdriveOSTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A charge is needed to dash or jump. With none, the else branch hands off to the generic
		// software trigger.
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
				.getDouble("zOverdriveCharges") > 0) {
			// Spending a charge starts the 100-tick recharge only if it was idle. A recharge
			// already counting is not reset.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
					.getDouble("zOverdriveCooldown") <= 0) {
				{
					double _setval = 100;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveCooldown", _setval);
				}
			}
			if (entity.isPassenger()) {
				entity.stopRiding();
			}
			entity.fallDistance = 0;
			// Sneaking gives a vertical boost of ln(3 + robotechne) / 2, about 0.55 at robotechne
			// 0. It adds no dash duration, so no dash starts.
			if (entity.isShiftKeyDown()) {
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:excalibure_teleport")), SoundSource.PLAYERS, (float) 1, (float) 1);
					} else {
						_level.playLocalSound(x, y, z, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:excalibure_teleport")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
					}
				}
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y() + Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
						entity.getDeltaMovement().z()));
			} else {
				// Looking down pushes downward in proportion to the look pitch. Looking up only
				// pushes when the block under the feet is not air.
				if ((entity.getLookAngle().y) < 0) {
					entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y() + entity.getLookAngle().y * Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
							entity.getDeltaMovement().z()));
				} else if (!world.isEmptyBlock(BlockPos.containing(x, y - 1, z))) {
					entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), entity.getDeltaMovement().y() + entity.getLookAngle().y * Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
							entity.getDeltaMovement().z()));
				}
				{
					// Each non-sneak use adds 10 ticks, stacking onto any remaining duration.
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
							.getDouble("zOverdriveDuration") + 10;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveDuration", _setval);
				}
			}
			if (world instanceof ServerLevel _level) {
				// The pitch rises with the stored duration: 0.85 + duration / 40. Duration 10
				// gives 1.1 and 20 gives 1.35. The command runs at permission level 4 with output
				// suppressed.
				_level.getServer().getCommands().performPrefixedCommand(
						new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"playsound zoe:charge_up player @a ~ ~ ~ 1 " + new DecimalFormat("##.##").format(0.85 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().getDouble("zOverdriveDuration") / 40));
			}
			{
				double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
						.getDouble("zOverdriveCharges") - 1;
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zOverdriveCharges", _setval);
			}
			// The count is shown after the charge is spent.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("Charges: " + (Math.round((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().getDouble("zOverdriveCharges")))), true);
		} else {
			{
				// The remaining Overdrive cooldown is copied into the shared software cooldown
				// before delegating.
				double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
						.getDouble("zOverdriveCooldown");
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag().putDouble("zSoftwareCooldown", _setval);
			}
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.getOrCreateTag()
					.getDouble("zOverdriveCooldown") > 0) {
				SoftwareAbilityTriggerProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
