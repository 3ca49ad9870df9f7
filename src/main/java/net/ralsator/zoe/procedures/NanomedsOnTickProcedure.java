package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

//heals the player at discretized intervals
public class NanomedsOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		List<String> successfulCheckKeys = new ArrayList<>();
		double implantIndex = 0; //given implant's index in the registry
		double quality = 0; //given implant's quality scaled to the healing amount
		double healthLimit = 0; //health up to which the nanomeds heal
		chosenImplant = implant;
		// zQuality is scaled down to health per heal, e.g. 100 gives 0.2
		quality=chosenImplant.m_41784_().m_128459_("zQuality")/500;
		if (chosenImplant.m_41720_() == ZoeModItems.NANOMEDS.get()) {
			// with 20 max health the limit is 10, and heals stop once health reaches it
			healthLimit = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.5; // stop self healing at half of max health
			if (chosenImplant.m_41784_().m_128459_("zCooldown") <= 0 && entity.m_6084_() && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) < healthLimit) {
				HealPlayerProcedure.execute(entity, Math.min(healthLimit - (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1), quality));
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= healthLimit) {
					// the cooldown starts after each heal, so healing happens once per interval
					chosenImplant.m_41784_().m_128347_("zCooldown", 150); // set cooldown of 150 ticks between heals
				}
			}
		}
	}
}
