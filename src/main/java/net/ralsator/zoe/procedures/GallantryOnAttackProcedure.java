/*
 * Reduces the damage of a hit when the attacking entity, taken from the source's m_7639_(), wears
 * a GALLANTRY skin implant whose stored zGallantryDamageType string equals the current source's
 * m_269415_().f_268677_(). onEntityAttacked forwards Forge's LivingHurtEvent. Only that path can
 * change the amount, because the public overload passes a null event.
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
public class GallantryOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(DamageSource damagesource, Entity sourceentity, double amount) {
		execute(null, damagesource, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity sourceentity, double amount) {
		// A source whose m_7639_() gives no entity stops here, so such hits are never reduced.
		if (damagesource == null || sourceentity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		ArrayList<Object> implantArr = new ArrayList<>();
		double implantIndex = 0;
		double damageResult = 0;
		implantIndex = 0;
		for (int index0 = 0; index0 < (int) (GetSkinImplantsProcedure.execute(sourceentity).size()); index0++) {
			chosenImplant = GetSkinImplantsProcedure.execute(sourceentity).get((int) (implantIndex)) instanceof ItemStack _r0 ? _r0 : ItemStack.f_41583_;
			// Only the first GALLANTRY stack is consulted; the break below ends the scan whether
			// or not its type matched.
			if (chosenImplant.m_41720_() == ZoeModItems.GALLANTRY.get()) {
				if (chosenImplant.m_41784_().m_128461_("zGallantryDamageType").equals(damagesource.m_269415_().f_268677_())) {
					{
						LivingHurtEvent _evt = (LivingHurtEvent) event;
						// The damage is divided by one plus the stored zGallantryDefense. A
						// 12-point hit with a defense of 2 becomes 4, and a defense of 0 leaves it
						// unchanged.
						damageResult = amount / (1 + (chosenImplant.m_41784_().m_128459_("zGallantryDefense")));
						if (_evt != null)
							_evt.setAmount((float) damageResult);
					}
				}
				break;
			}
			implantIndex = implantIndex + 1;
		}
		implantArr.add(damagesource);
	}
}
