/*
 * On each LivingHurtEvent, scales the damage from an attacker whose cerebrum implants include
 * FRIEND_OR_FOE, using that implant's zFOFdamage tag. It then shifts the implant toward healing:
 * zFOFheal rises by 0.2 up to 3, and zFOFdamage falls by 0.2 down to 1. FriendOrFoeOnHurtProcedure
 * moves the same two tags the other way when the wearer is hit.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FriendOrFoeOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(Entity sourceentity, double amount) {
		execute(null, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, Entity sourceentity, double amount) {
		if (sourceentity == null)
			return;
		ItemStack actionItem = ItemStack.f_41583_;
		ArrayList itemstackArray = new ArrayList();
		double i = 0;
		double damageConvert = 0;
		for (i = 0; i < GetCerebrumImplantsProcedure.execute(sourceentity).size(); i++) {
			actionItem = (GetCerebrumImplantsProcedure.execute(sourceentity)
					.get((int) (i)) instanceof ItemStack _stkprop ? _stkprop : ItemStack.f_41583_);
			if (actionItem.m_41720_() == ZoeModItems.FRIEND_OR_FOE.get()) {
				// Through the public overload the event is null, so the tags still change but no
				// amount is set.
				LivingHurtEvent event2 = (LivingHurtEvent) event;
				actionItem.m_41784_().m_128347_("zFOFheal", Math.min(3, actionItem.m_41784_().m_128459_("zFOFheal") + 0.2));
				// The multiplier uses zFOFdamage before it decays. With zFOFdamage 2, a 4-point
				// hit becomes 12 and the tag drops to 1.8. A tag value of 0 leaves the hit as it
				// is and is then raised to the floor of 1, so later hits are at least doubled.
				damageConvert = amount * (1 + actionItem.m_41784_().m_128459_("zFOFdamage"));
				actionItem.m_41784_().m_128347_("zFOFdamage", Math.max(1, actionItem.m_41784_().m_128459_("zFOFdamage") - 0.2));
				if (event2 != null)
					event2.setAmount((float) damageConvert);
				// Only the first FRIEND_OR_FOE implant in the list is used.
				break;
			}
		}
	}
}
