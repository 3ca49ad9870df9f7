/*
 * On each living-attack event with melee-tagged damage, scans the attacker's implants for three
 * items: a thermostatic injection and nanomeds among the blood implants, and an antigrav chamber
 * among the torso implants. Only when all three are present does it add 60 to the victim's
 * m_146888_ value through m_146917_. The public execute runs the same check without an event, and
 * the event plays no further part.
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
public class AbsoluteZeroComboProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker comes from m_7639_ of the source; when that is null the private execute
			// returns before any scan.
			execute(event, event.getSource(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(DamageSource damagesource, Entity entity, Entity sourceentity) {
		execute(null, damagesource, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, Entity sourceentity) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		ItemStack implant = ItemStack.f_41583_;
		double i = 0;
		boolean exists = false;
		boolean hasBlue = false;
		boolean objectAttuned = false;
		// Only damage tagged zoe:melee is inspected; any other damage skips all three scans.
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee")))) {
			{
				// GetBloodImplantsProcedure.execute is called again on every loop test and element
				// fetch. Each scan stops at its first match, and a non-ItemStack element is
				// replaced by f_41583_ before the item comparison.
				for (i = 0; i < GetBloodImplantsProcedure.execute(sourceentity).size(); i++) {
					implant = GetBloodImplantsProcedure.execute(sourceentity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.THERMOSTATIC_INJECTION.get()) {
						hasBlue = true;
						break;
					}
				}
				for (i = 0; i < GetTorsoImplantsProcedure.execute(sourceentity).size(); i++) {
					implant = GetTorsoImplantsProcedure.execute(sourceentity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.ANTIGRAV_CHAMBER.get()) {
						objectAttuned = true;
						break;
					}
				}
				// The blood implants are scanned a second time, for nanomeds, because the first
				// scan may have stopped early at the injection.
				for (i = 0; i < GetBloodImplantsProcedure.execute(sourceentity).size(); i++) {
					implant = GetBloodImplantsProcedure.execute(sourceentity).get((int) i) instanceof ItemStack _setstack
							? _setstack
							: ItemStack.f_41583_;
					if (implant.m_41720_() == ZoeModItems.NANOMEDS.get()) {
						exists = true;
						break;
					}
				}
				// All three flags are needed; an injection and a chamber without nanomeds leave
				// the victim unchanged. With all three, a value of 20 becomes 80 on this attack.
				if ((hasBlue && objectAttuned) && exists) {
					entity.m_146917_((entity.m_146888_() + 60));
				}
			}
		}
	}
}
