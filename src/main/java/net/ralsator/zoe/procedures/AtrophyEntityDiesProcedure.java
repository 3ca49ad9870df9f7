/*
 * Awards a fixed 25 Biotechne to the killing entity. A player sees a "+25 Biotechne" message, then
 * the amount is added to the biotechne value in the entity's player-variables capability and
 * synced.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.ralsator.zoe.network.ZoeModVariables;

public class AtrophyEntityDiesProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double grantCalc = 0;
		// The reward is constant; DecimalFormat "##.##" prints 25 as "25".
		grantCalc = 25;
		if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("+" + new DecimalFormat("##.##").format(grantCalc) + " Biotechne"), true);
		// Without the capability, a default PlayerVariables is read, but ifPresent below then
		// skips the write.
		double newBiotechne = (sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).biotechne + grantCalc;
		{
			double _setval = newBiotechne;
			sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.biotechne = _setval;
				capability.syncPlayerVariables(sourceentity);
			});
		}
	}
}
