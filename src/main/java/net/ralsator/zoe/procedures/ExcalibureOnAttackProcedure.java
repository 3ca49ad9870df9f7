/*
 * Builds up the zExcalibureCharge tag on an attacker's EXCALIBURE stack each time a
 * LivingHurtEvent names that attacker through m_7639_. A player gains 1 per hit, and only when
 * IsAttackFullSweepProcedure approves the attack. Any other living attacker gains 3 on every hit.
 * ExcalibureAttributesProcedure reads this tag to size its bonus.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class ExcalibureOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// Only the attacker is forwarded; the victim and the damage amount play no part.
			execute(event, event.getSource().m_7639_());
		}
	}

	public static void execute(Entity sourceentity) {
		execute(null, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity sourceentity) {
		if (sourceentity == null)
			return;
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.EXCALIBURE.get()) {
			if (sourceentity instanceof Player) {
				// Ten approved player hits bring the charge to 10, which already reaches the 0.1
				// cap applied by the attribute procedure. Later hits keep raising the tag beyond
				// that.
				if (IsAttackFullSweepProcedure.execute(sourceentity))
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("zExcalibureCharge",
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zExcalibureCharge") + 1);
			} else {
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128347_("zExcalibureCharge",
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("zExcalibureCharge") + 3);
			}
		}
	}
}
