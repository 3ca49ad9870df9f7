/*
 * Boosts melee damage dealt by an attacker that carries AUTOMOTORS torso implants. On each
 * LivingHurtEvent whose source has the zoe:melee damage-type tag, the handler walks the attacker's
 * implant list from GetTorsoImplantsProcedure and multiplies the damage once for each AUTOMOTORS
 * it finds, overwriting the event amount as it goes.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class AutomotorsOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker comes from the damage source, and sources with no attacking entity stop
			// at the null check.
			execute(event, event.getSource(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	/**
	 * When this is called without an event, the multiplier is worked out but never stored
	 * anywhere.
	 */
	public static void execute(DamageSource damagesource, Entity sourceentity, double amount) {
		execute(null, damagesource, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity sourceentity, double amount) {
		if (damagesource == null || sourceentity == null)
			return;
		ItemStack Implant = ItemStack.f_41583_;
		ArrayList Implants = new ArrayList();
		double i = 0;
		double multiplier = 0;
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee")))) {
			multiplier = amount;
			for (int index0 = 0; index0 < (int) (GetTorsoImplantsProcedure.execute(sourceentity).size()); index0++) {
				Implant = GetTorsoImplantsProcedure.execute(sourceentity).get((int) i) instanceof ItemStack _Implant ? _Implant : ItemStack.f_41583_;
				if (Implant.m_41720_() == ZoeModItems.AUTOMOTORS.get()) {
					// Each implant multiplies the damage by 1 + quality / (150 + plating +
					// discharge + two more attribute values of the attacker). For example, amount
					// 10 with quality 30 and those values summing to 0 gives 10 × 1.2 = 12, and a
					// second such implant gives 14.4; higher attacker stats shrink the bonus.
					multiplier = multiplier
							* (1
									+ (Implant.m_41784_().m_128459_("zQuality")
											/ (150 + ((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.PLATING.get()).m_22135_() + ((LivingEntity) sourceentity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22135_()
													+ ((LivingEntity) sourceentity).m_21051_(Attributes.f_22284_).m_22135_() + ((LivingEntity) sourceentity).m_21051_(Attributes.f_22285_).m_22135_())));
				}
				// i advances in step with the loop index, so it always selects the current
				// implant.
				i = i + 1;
				{
					// Because the amount is written on every iteration, the event holds the fully
					// multiplied damage after the last implant, and an empty list leaves the
					// damage untouched.
					final double _amount = multiplier;
					if (event instanceof LivingHurtEvent _livEvt)
						_livEvt.setAmount((float) _amount);
				}
			}
		}
	}
}
