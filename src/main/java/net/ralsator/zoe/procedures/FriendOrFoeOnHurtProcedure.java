/*
 * When an entity with a FRIEND_OR_FOE cerebrum implant is hurt, shifts that implant toward damage:
 * zFOFdamage rises by 0.2 up to 3 and zFOFheal falls by 0.2 down to 1. The event amount is
 * untouched, so the shift only affects later attacks and heals handled by the other FriendOrFoe
 * procedures.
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
public class FriendOrFoeOnHurtProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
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
				// From zFOFdamage 2.9, one hit gives min(3, 3.1) = 3. From zFOFheal 1.1, the next
				// line gives max(1, 0.9) = 1.
				actionItem.m_41784_().m_128347_("zFOFdamage", Math.min(3, actionItem.m_41784_().m_128459_("zFOFdamage") + 0.2));
				actionItem.m_41784_().m_128347_("zFOFheal", Math.max(1, actionItem.m_41784_().m_128459_("zFOFheal") - 0.2));
				// Only the first matching implant changes.
				break;
			}
		}
	}
}
