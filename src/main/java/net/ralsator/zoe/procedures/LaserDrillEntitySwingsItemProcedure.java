/*
 * Toggles a laser drill setting stored on the item stack and reports both settings to the swinging
 * player, where m_5776_() is false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class LaserDrillEntitySwingsItemProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		String powerMode = "";
		String rangeMode = "";
		if (!world.m_5776_()) {
			// With m_6144_() true the zDrillPower flag flips, otherwise zDrillRange flips, so only
			// one setting changes per swing; for example, power false with m_6144_() true becomes
			// true.
			if (entity.m_6144_()) {
				itemstack.m_41784_().m_128379_("zDrillPower", (itemstack.m_41784_().m_128471_("zDrillPower") == false));
			} else {
				itemstack.m_41784_().m_128379_("zDrillRange", (itemstack.m_41784_().m_128471_("zDrillRange") == false));
			}
			// Both flags are read after the toggle, so the message shows the new state, and each
			// flag maps to the shared high or low translation.
			if (itemstack.m_41784_().m_128471_("zDrillPower") == true) {
				powerMode = Component.m_237115_("item.zoe.laser_drill.high").getString();
			} else {
				powerMode = Component.m_237115_("item.zoe.laser_drill.low").getString();
			}
			if (itemstack.m_41784_().m_128471_("zDrillRange") == true) {
				rangeMode = Component.m_237115_("item.zoe.laser_drill.high").getString();
			} else {
				rangeMode = Component.m_237115_("item.zoe.laser_drill.low").getString();
			}
			// The message lists range before power and passes true as the second argument to
			// m_5661_.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_(
								Component.m_237115_("item.zoe.laser_drill.range").getString() + ": " + rangeMode + ", " + Component.m_237115_("item.zoe.laser_drill.power").getString() + ": " + powerMode),
						true);
		}
	}
}
