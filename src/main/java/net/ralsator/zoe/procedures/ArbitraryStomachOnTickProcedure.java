/*
 * Applies the ARBITRARY_STOMACH implant effect for one entity and implant stack, gated by a
 * zCooldown value that is stored on the stack's tag.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class ArbitraryStomachOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack implantSlot = ItemStack.f_41583_;
		new ArrayList<>();
		double implantCount = 0;
		double modifier = 0;
		implantSlot = implant;
		if ((implantSlot).m_41720_() == ZoeModItems.ARBITRARY_STOMACH.get()) {
			modifier = implantSlot.m_41784_().m_128459_("zQuality");
			// The cooldown set below is 600 / sqrt(zQuality). A quality of 4 gives 300, and a
			// quality of 0 gives positive infinity.
			if ((implantSlot.m_41784_().m_128459_("zCooldown")) <= 0) {
				if ((entity.m_6084_())) {
					// Only players gain anything: each of the two values rises by 2, capped at 20,
					// so 19 becomes 20. Any entity whose m_6084_() is true still has its cooldown
					// reset.
					if (entity instanceof Player _player)
						_player.m_36324_().m_38705_((int) Math.min(20, ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + 2)));
					if (entity instanceof Player _player)
						_player.m_36324_().m_38717_((float) Math.min(20, ((entity instanceof Player _plr ? _plr.m_36324_().m_38722_() : 0) + 2)));
					(implantSlot).m_41784_().m_128347_("zCooldown", (600d / Math.sqrt(modifier)));
				}
			}
		}
	}
}
