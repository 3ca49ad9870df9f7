/*
 * Returns true only for a Player with m_36403_(0.5f) of at least 1, m_20142_() false, m_165925_ of
 * m_20184_() below 0.01, and m_20096_() true; any other source, null included, gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class IsAttackFullSweepProcedure {
	public static boolean execute(Entity source) {
		if (source == null)
			return false;
		Entity _testEntity = null;
		_testEntity = source;
		if (_testEntity instanceof Player _player) {
			_player.m_21205_();
			if (_player.m_36403_(0.5f) < 1)
				return false;
			if (_player.m_20142_())
				return false;
			{
				double _setval = _player.m_20184_().m_165925_();
				if (_setval >= 0.01)
					return false;
			}
			if (_player.m_20096_() == false)
				return false;
			return true;
		}
		return false;
	}
}
