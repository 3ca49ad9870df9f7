/*
 * On each hurt event, and only when the level's m_5776_ is false, scans the attacker's leg
 * implants for amphebic thrusters. When one is found, the attacker passes m_20072_ and the damage
 * is melee-tagged, the event's damage is raised by that implant's zQuality as a percentage.
 * Through the public execute there is no event, so the value is computed but nothing is changed.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class AmphebicThrustersOnHitProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The level is the victim's, but the implants come from m_7639_ of the source; a null
			// attacker ends the call.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(LevelAccessor world, DamageSource damagesource, Entity sourceentity, double amount) {
		execute(null, world, damagesource, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity sourceentity, double amount) {
		if (damagesource == null || sourceentity == null)
			return;
		ItemStack implant = ItemStack.f_41583_;
		List<ItemStack> array = new ArrayList<>();
		double index = 0;
		double quality = 0;
		double addDamage = 0;
		if (!world.m_5776_()) {
			for (index = 0; index < GetLegsImplantsProcedure.execute(sourceentity).size(); index++) {
				implant = GetLegsImplantsProcedure.execute(sourceentity).get((int) index) instanceof ItemStack _setstack ? _setstack : ItemStack.f_41583_;
				// Dividing by 100 turns zQuality into a fraction: with zQuality 25, quality is
				// 0.25, so 8 damage becomes 8 × 1.25 = 10.
				quality = (implant.m_41784_().m_128459_("zQuality")) / 100;
				if (implant.m_41720_() == ZoeModItems.AMPHEBIC_THRUSTERS.get()) {
					if ((sourceentity.m_20072_()) && (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee"))))) {
						// addDamage always starts from the original amount, so two matching
						// thrusters each set 10 rather than compounding, and the last one's
						// quality wins.
						addDamage = amount * (1 + quality);
						if (event instanceof LivingHurtEvent _hurt)
							_hurt.setAmount((float) addDamage);
					}
				}
			}
		}
	}
}
