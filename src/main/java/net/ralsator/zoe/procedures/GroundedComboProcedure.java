/*
 * At the end of each player tick, removes the SHOCK effect from a shocked entity. Removal happens
 * only on ticks where f_19797_ is divisible by 20, and only when grounded padding is among the
 * torso implants and a discharge module is among the cerebrum implants. Nothing runs when the
 * level's m_5776_ check is true.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModMobEffects;

@Mod.EventBusSubscriber
public class GroundedComboProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		double implantIndex = 0;
		boolean implant1 = false;
		boolean implant2 = false;
		if (!world.m_5776_()) {
			// The modulo-20 gate limits the implant scans to one tick in twenty, so shock can
			// linger for up to 19 ticks before it is removed.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(ZoeModMobEffects.SHOCK.get()) && (entity.f_19797_ % 20 == 0)) {
				// The implant list is fetched again from GetTorsoImplantsProcedure for the bound
				// and on every pass. implantIndex advances in step with index0, and any entry that
				// is not an ItemStack reads as empty.
				for (int index0 = 0; index0 < (GetTorsoImplantsProcedure.execute(entity)).size(); index0++) {
					chosenImplant = (GetTorsoImplantsProcedure.execute(entity)).get((int) implantIndex) instanceof ItemStack list0 ? list0 : ItemStack.f_41583_;
					if (chosenImplant.m_41720_() == ZoeModItems.GROUNDED_PADDING.get()) {
						implant1 = true;
						break;
					}
					implantIndex = implantIndex + 1;
				}
				// Both implants are required. Missing either one returns early and leaves the
				// effect in place.
				if (!implant1)
					return;
				// Reset so the cerebrum scan starts at its first slot instead of where the torso
				// scan stopped.
				implantIndex = 0;
				for (int index1 = 0; index1 < (GetCerebrumImplantsProcedure.execute(entity)).size(); index1++) {
					chosenImplant = (GetCerebrumImplantsProcedure.execute(entity)).get((int) implantIndex) instanceof ItemStack list0 ? list0 : ItemStack.f_41583_;
					if (chosenImplant.m_41720_() == ZoeModItems.DISCHARGE_MODULE.get()) {
						implant2 = true;
						break;
					}
					implantIndex = implantIndex + 1;
				}
				if (!implant2)
					return;
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(ZoeModMobEffects.SHOCK.get());
			}
		}
	}
}
