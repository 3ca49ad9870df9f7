/*
 * Fires the active ability of the software installed in the entity's player capability. It does so
 * only for a living entity whose software stack has a zero cooldown. The installed item selects
 * one of four trigger procedures. When the cooldown is not zero, a player gets an action-bar
 * message with the time left.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;

public class SoftwareAbilityTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Dead entities cannot trigger software.
		if (entity.m_6084_()) {
			// The cooldown reads 0 when the tag is absent, so a fresh stack is ready. Otherwise
			// the value is in ticks, and the message divides it by 20 with at most two decimals:
			// 50 ticks shows as "2.5s".
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zSoftwareCooldown") == 0) {
				if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.OVERDRIVE_OS.get()) {
					OverdriveOSTriggerProcedure.execute(world, x, y, z, entity);
				} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.X_ILOVEYOU_X.get()) {
					XiloveyouXTriggerProcedure.execute(world, x, y, z, entity);
				} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.AVARICE.get()) {
					AvariceTriggerProcedure.execute(world, x, y, z, entity);
				} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.REDQUEEN.get()) {
					// An installed item that matches none of the four does nothing and shows no
					// message.
					RedqueenTriggerProcedure.execute(world, x, y, z, entity);
				}
			} else {
				// cooldown is stored in ticks, shown in seconds
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A7c" + (Component.m_237115_("software.zoe.on_cooldown").getString()) + " (" + new DecimalFormat("##.##")
							.format((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zSoftwareCooldown") / 20) + "s)"), true);
			}
		}
	}
}
