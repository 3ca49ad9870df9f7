/*
 * On Forge's LivingHurtEvent, divides the damage an entity takes by one plus the zGallantryDefense
 * stored on its first GALLANTRY skin implant, when that implant's recorded zGallantryDamageType
 * matches the incoming source's m_269415_().f_268677_(). A mismatch resets the defense to 0
 * instead, and in both cases the current type is recorded. Forge posts LivingAttackEvent before
 * LivingHurtEvent for a hit, so GallantryOnAttackedProcedure has usually updated both keys already
 * by this point.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class GallantryOnHurtProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource(), event.getEntity(), event.getAmount());
		}
	}

	public static void execute(DamageSource damagesource, Entity entity, double amount) {
		execute(null, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		ArrayList<Object> implantArr = new ArrayList<>();
		double implantIndex = 0;
		double damageResult = 0;
		implantIndex = 0;
		for (int index0 = 0; index0 < (int) (GetSkinImplantsProcedure.execute(entity).size()); index0++) {
			chosenImplant = GetSkinImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r0 ? _r0 : ItemStack.f_41583_;
			if (chosenImplant.m_41720_() == ZoeModItems.GALLANTRY.get()) {
				if (chosenImplant.m_41784_().m_128461_("zGallantryDamageType").equals(damagesource.m_269415_().f_268677_())) {
					{
						LivingHurtEvent _evt = (LivingHurtEvent) event;
						// With a defense of 4, a 15-point hit becomes 15 / 5 = 3. The public
						// overload passes a null event, so there the amount is computed but never
						// applied.
						damageResult = amount / (1 + (chosenImplant.m_41784_().m_128459_("zGallantryDefense")));
						if (_evt != null)
							_evt.setAmount((float) damageResult);
					}
				} else {
					chosenImplant.m_41784_().m_128347_("zGallantryDefense", 0);
				}
				chosenImplant.m_41784_().m_128359_("zGallantryDamageType", damagesource.m_269415_().f_268677_());
				break;
			}
			implantIndex = implantIndex + 1;
		}
		implantArr.add(damagesource);
	}
}
