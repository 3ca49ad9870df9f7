/*
 * Multiplies the amount of each LivingHealEvent by 1 + zFOFheal when the healed entity carries a
 * FRIEND_OR_FOE cerebrum implant, stopping at the first one. The tag is not changed here;
 * FriendOrFoeOnAttackProcedure raises it and FriendOrFoeOnHurtProcedure lowers it.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FriendOrFoeOnHealProcedure {
	@SubscribeEvent
	public static void onEntityHealed(LivingHealEvent event) {
		// There is no null check on the event here.
		execute(event, event.getEntity(), event.getAmount());
	}

	public static void execute(Entity entity, double amount) {
		execute(null, entity, amount);
	}

	private static void execute(@Nullable Event event, Entity entity, double amount) {
		if (entity == null)
			return;
		ItemStack actionItem = ItemStack.f_41583_;
		ArrayList itemstackArray = new ArrayList();
		double i = 0;
		double damageConvert = 0;
		for (i = 0; i < GetCerebrumImplantsProcedure.execute(entity).size(); i++) {
			actionItem = (GetCerebrumImplantsProcedure.execute(entity)
					.get((int) (i)) instanceof ItemStack _stkprop ? _stkprop : ItemStack.f_41583_);
			if (actionItem.m_41720_() == ZoeModItems.FRIEND_OR_FOE.get()) {
				LivingHealEvent event2 = (LivingHealEvent) event;
				// With zFOFheal at its floor of 1, a 2-point heal becomes 4; at the cap of 3 it
				// becomes 8.
				damageConvert = amount * (1 + actionItem.m_41784_().m_128459_("zFOFheal"));
				// Through the public overload, event2 is null and the computed value is discarded.
				if (event2 != null)
					event2.setAmount((float) damageConvert);
				break;
			}
		}
	}
}
