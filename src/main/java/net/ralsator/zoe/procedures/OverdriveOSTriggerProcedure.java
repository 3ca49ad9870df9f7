/*
 * Spends one Overdrive charge from the software stack's compound tag and launches the entity; with
 * no charges left it hands over to SoftwareAbilityTriggerProcedure. When m_6047_ is true it gives
 * an upward boost without adding duration. Otherwise it pushes along the vertical look component
 * and adds 10 ticks to zOverdriveDuration, which OverdriveOSOnTickProcedure then spends one per
 * tick. Both launch paths play a charge-up sound whose pitch rises with the duration, then
 * decrement zOverdriveCharges and show the new count.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
				.m_128459_("zOverdriveCharges") > 0) {
			// Spending while the cooldown is idle restarts the 100-tick regeneration timer; a
			// timer that is already running is left alone, so spending does not delay the next
			// charge.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
					.m_128459_("zOverdriveCooldown") <= 0) {
				{
					double _setval = 100;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCooldown", _setval);
				}
			}
			if (entity.m_20159_()) {
				entity.m_8127_();
			}
			entity.f_19789_ = 0;
			if (entity.m_6047_()) {
				// The teleport sound is played only where m_5776_ is false.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:excalibure_teleport")), SoundSource.PLAYERS, (float) 1, (float) 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:excalibure_teleport")), SoundSource.PLAYERS, (float) 1, (float) 1, false);
					}
				}
				// Adds ln(3 + robotechne)/2 to the y part of m_20184_; robotechne 0 gives about
				// 0.55 and robotechne 17 about 1.50.
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() + Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
						entity.m_20184_().m_7094_()));
			} else {
				// A downward look adds lookY times the same factor, giving a downward push. For a
				// level or upward look, the y push is applied only when m_46859_ is false for the
				// block one below the position.
				if ((entity.m_20154_().f_82480_) < 0) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() + entity.m_20154_().f_82480_ * Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
							entity.m_20184_().m_7094_()));
				} else if (!world.m_46859_(BlockPos.m_274561_(x, y - 1, z))) {
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() + entity.m_20154_().f_82480_ * Math.log(3 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne) / 2,
							entity.m_20184_().m_7094_()));
				}
				{
					// Each trigger on this path adds 10 ticks, so duration stacks: two quick
					// triggers leave 20.
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
							.m_128459_("zOverdriveDuration") + 10;
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveDuration", _setval);
				}
			}
			// Pitch is 0.85 plus duration/40, formatted with at most two decimals: duration 10
			// gives "1.1" and duration 20 gives "1.35". The command runs at x, y, z with level 4
			// and targets @a.
			if (world instanceof ServerLevel _level) {
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"playsound zoe:charge_up player @a ~ ~ ~ 1 " + new DecimalFormat("##.##").format(0.85 + (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zOverdriveDuration") / 40));
			}
			{
				// The charge is taken on both launch paths, after the pitch has been computed from
				// the duration.
				double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
						.m_128459_("zOverdriveCharges") - 1;
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCharges", _setval);
			}
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Charges: " + (Math.round((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zOverdriveCharges")))), true);
		} else {
			{
				// With no charges, the current zOverdriveCooldown is copied to zSoftwareCooldown,
				// and SoftwareAbilityTriggerProcedure is called only while that cooldown is still
				// positive.
				double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
						.m_128459_("zOverdriveCooldown");
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown", _setval);
			}
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_()
					.m_128459_("zOverdriveCooldown") > 0) {
				SoftwareAbilityTriggerProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
