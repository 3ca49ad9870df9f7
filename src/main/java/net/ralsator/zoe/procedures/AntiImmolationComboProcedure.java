/*
 * On each attack event with fire-tagged damage, checks the victim for nomex padding among its skin
 * implants and a thermostatic injection among its blood implants. With both present, it calls
 * m_20095_ on the victim and then blocks the attack. It cancels the event when it can, and
 * otherwise sets DENY when the event carries a result.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class AntiImmolationComboProcedure {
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
		ItemStack implant = ItemStack.f_41583_;
		double i = 0;
		boolean exists = false;
		boolean objectExists = false;
		// Only damage tagged minecraft:is_fire is considered; any other attack passes through
		// untouched.
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft:is_fire")))) {
			{
				// Each scan re-fetches the implant list on every test, stops at its first match,
				// and uses f_41583_ in place of non-ItemStack elements.
				for (i = 0; i < GetSkinImplantsProcedure.execute(entity).size(); i++) {
					implant = GetSkinImplantsProcedure.execute(entity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.NOMEX_PADDING.get()) {
						exists = true;
						break;
					}
				}
				for (i = 0; i < GetBloodImplantsProcedure.execute(entity).size(); i++) {
					implant = GetBloodImplantsProcedure.execute(entity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.THERMOSTATIC_INJECTION.get()) {
						objectExists = true;
						break;
					}
				}
				if (exists && objectExists) {
					// m_20095_ runs even without an event, so the public execute applies it but
					// blocks nothing.
					entity.m_20095_();
					// LivingAttackEvent is cancelable, so calls from the subscriber take the
					// cancel branch; DENY is only reached for an event that can't be cancelled but
					// has a result.
					if ((event != null && event.isCancelable())) {
						event.setCanceled(true);
					} else if ((event != null && event.hasResult())) {
						event.setResult(Event.Result.DENY);
					}
				}
			}
		}
	}
}
