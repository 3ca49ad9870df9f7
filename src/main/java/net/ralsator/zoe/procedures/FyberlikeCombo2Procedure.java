/*
 * Cancels an incoming attack when its damage source passes m_276093_(DamageTypes.f_268722_) and
 * the victim carries all three listed implants: AMPHEBIC_THRUSTERS among its legs implants,
 * HYDROPHOBIC_COATING among its skin implants and MECHANICAL_SKULL among its skeleton implants.
 * Forge's LivingAttackEvent reaches the private execute through onEntityAttacked. The public
 * overload passes no event, so it runs the scans but can cancel nothing.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FyberlikeCombo2Procedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource(), event.getEntity());
		}
	}

	public static void execute(DamageSource damagesource, Entity entity) {
		execute(null, damagesource, entity);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		double implantIndex = 0;
		boolean implant1 = false;
		boolean implant2 = false;
		boolean implant3 = false;
		if (damagesource.m_276093_(DamageTypes.f_268722_)) {
			implantIndex = 0;
			// Each scan calls its Get*ImplantsProcedure again on every pass and reads the element
			// at implantIndex, which stays equal to the loop counter. Entries that are not
			// ItemStacks become ItemStack.f_41583_, and an empty list leaves the flag false.
			for (int index0 = 0; index0 < (int) (GetLegsImplantsProcedure.execute(entity).size()); index0++) {
				chosenImplant = GetLegsImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r0
						? _r0
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.AMPHEBIC_THRUSTERS.get()) {
					implant1 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			// implantIndex must be reset before each new list, or the next scan would begin at the
			// position where the previous one stopped.
			implantIndex = 0;
			for (int index1 = 0; index1 < (int) (GetSkinImplantsProcedure.execute(entity).size()); index1++) {
				chosenImplant = GetSkinImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r30
						? _r30
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.HYDROPHOBIC_COATING.get()) {
					implant2 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			implantIndex = 0;
			for (int index2 = 0; index2 < (int) (GetSkeletonImplantsProcedure.execute(entity).size()); index2++) {
				chosenImplant = GetSkeletonImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r59
						? _r59
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.MECHANICAL_SKULL.get()) {
					implant3 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			// All three scans run before this test even when an earlier one found nothing; with
			// any flag false the attack proceeds. LivingAttackEvent is cancelable, so the first
			// branch is the one taken from the event handler.
			if ((implant2 == true) && (implant3 == true) && (implant1 == true)) {
				if (event != null && event.isCancelable()) {
					event.setCanceled(true);
				} else if (event != null && event.hasResult()) {
					event.setResult(Event.Result.DENY);
				}
			}
		}
	}
}
