package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

/**
 * Runs when the SYSTEM key triggers AVARICE off cooldown. Flips zAvariceOffense on the installed
 * software, which AvariceOnTickProcedure reads to apply the offense set instead of the defense set.
 */
public class AvariceTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			{
				ZoeModVariables.PlayerVariables _vars = entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables());
				_vars.software.m_41784_().m_128379_("zAvariceOffense", (!((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zAvariceOffense"))));
			}
		}
	}
}
