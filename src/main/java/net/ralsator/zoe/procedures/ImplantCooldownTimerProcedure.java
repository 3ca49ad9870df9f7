/*
 * Counts an implant's zCooldown tag down by one per call, never below 0. On the call that brings
 * it to 0, a player with implantCooldownMessage enabled is shown the implant's name followed by
 * the implant.zoe.cooldown text.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantCooldownTimerProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		double implantIndex = 0;
		ItemStack chosenImplant = ItemStack.f_41583_;
		// Only a positive cooldown is decremented, so the message fires once, on the transition;
		// for example, 1 becomes 0 and shows it, and the next call sees 0 and does nothing.
		if (implant.m_41784_().m_128459_("zCooldown") > 0) {
			{
				final String _tagName = "zCooldown";
				final double _tagValue = Math.max(0, implant.m_41784_().m_128459_("zCooldown") - 1);
				CompoundTag _tag = implant.m_41784_();
				_tag.m_128347_(_tagName, _tagValue);
			}
			// If the capability is absent, a fresh default PlayerVariables supplies the message
			// setting.
			if (implant.m_41784_().m_128459_("zCooldown") == 0 && (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).implantCooldownMessage) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(implant.m_41611_().getString() + " " + Component.m_237115_("implant.zoe.cooldown").getString()), true);
			}
		}
	}
}
