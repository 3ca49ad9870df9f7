/*
 * Heals the attacker on every LivingHurtEvent through ARTIFICIAL_CORTEX implants. It walks the
 * list from GetCerebrumImplantsProcedure for the damage source's entity. Each cortex whose
 * zCooldown is at or below 0 heals a wounded attacker and sets its own cooldown to 60, so several
 * cortexes can each trigger on one hit. The event itself is left unchanged.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class ArtificialCortexOnAttackProcedure {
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
		ItemStack implantSlot = ItemStack.f_41583_;
		new ArrayList<>();
		double implantCount = 0;
		double modifier = 0;
		implantCount = 0;
		// The list is fetched again on each pass, and implantCount always equals index0. An entry
		// that is not an ItemStack becomes f_41583_.
		for (int index0 = 0; index0 < (int) (GetCerebrumImplantsProcedure.execute(sourceentity).size()); index0++) {
			implantSlot = GetCerebrumImplantsProcedure.execute(sourceentity).get((int) (implantCount)) instanceof ItemStack _ist ? _ist : ItemStack.f_41583_;
			modifier = ImplantQualityAttributeMultiplierProcedure.execute(implantSlot.m_41784_().m_128459_("zQuality"));
			// The attacker must be a LivingEntity with m_21223_ below m_21233_. For a non-living
			// source both sides are -1, so the check fails.
			if (((implantSlot).m_41720_() == ZoeModItems.ARTIFICIAL_CORTEX.get())
					&& ((implantSlot.m_41784_().m_128459_("zCooldown")) <= 0 && (sourceentity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21223_() : -1) < (sourceentity instanceof LivingEntity _livEnt2 ? _livEnt2.m_21233_() : -1))) {
				// For example, amount 16 with a multiplier of 2 heals sqrt(16) * 2 / 50 = 0.16.
				HealPlayerProcedure.execute(sourceentity, (Math.sqrt(amount) * modifier) / 50);
				(implantSlot).m_41784_().m_128347_("zCooldown", (60));
			}
			implantCount = implantCount + 1;
		}
	}
}
