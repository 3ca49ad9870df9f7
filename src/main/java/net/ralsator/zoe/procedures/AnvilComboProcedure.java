/*
 * On each attack event whose damage lacks the zoe:bypasses_plating tag, checks the victim for iron
 * subplating among its skin implants, a pain editor among its cerebrum implants and titanium bones
 * among its skeleton implants. With all three present, a small enough attack is blocked against
 * the victim's PLATING attribute value. The event is cancelled when possible, or set to DENY when
 * it has a result but can't be cancelled.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class AnvilComboProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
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
		ItemStack implant = ItemStack.f_41583_;
		double i = 0;
		boolean exists = false;
		boolean exists2 = false;
		boolean exists3 = false;
		// Bypassing damage is rejected before any implant lookup takes place.
		if (!(damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:bypasses_plating"))))) {
			{
				// Each scan re-fetches the list on every test and stops at the first match;
				// non-ItemStack elements become f_41583_.
				for (i = 0; i < GetSkinImplantsProcedure.execute(entity).size(); i++) {
					implant = GetSkinImplantsProcedure.execute(entity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.IRON_SUBPLATING.get()) {
						exists = true;
						break;
					}
				}
				for (i = 0; i < GetCerebrumImplantsProcedure.execute(entity).size(); i++) {
					implant = GetCerebrumImplantsProcedure.execute(entity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.PAIN_EDITOR.get()) {
						exists2 = true;
						break;
					}
				}
				for (i = 0; i < GetSkeletonImplantsProcedure.execute(entity).size(); i++) {
					implant = GetSkeletonImplantsProcedure.execute(entity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.TITANIUM_BONES.get()) {
						exists3 = true;
						break;
					}
				}
				// All three flags are required; any two of them leave the attack untouched.
				if ((exists && exists2) && exists3) {
					// hits of at most a sixth of the plating value are negated
					if (((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22135_() / 6 >= amount) {
						// Example: a PLATING value of 30 gives a threshold of 5, so a 5-damage
						// attack is blocked and a 5.5 one goes through. The cast holds on the
						// subscriber path, because the event's entity is a LivingEntity.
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
}
