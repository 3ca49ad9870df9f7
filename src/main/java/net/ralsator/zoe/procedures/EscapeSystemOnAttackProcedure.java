/*
 * Adds extra damage when a LivingHurtEvent comes from damage tagged zoe:melee. For each
 * ESCAPE_SYSTEM implant that GetCerebrumImplantsProcedure returns for the attacker, the attacker
 * must pass m_20145_. Every stack read from m_21206_, m_21205_ and the HEAD, CHEST, LEGS and FEET
 * slots must also have the same item as the fallback stack. When all of this holds, the victim
 * takes a separate zoe:sabotage hit credited to the attacker, and the event's own amount is left
 * as it was.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class EscapeSystemOnAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			// The attacker comes from m_7639_ on the damage source, and a null attacker makes
			// execute return before any check.
			execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getSource().m_7639_(), event.getAmount());
		}
	}

	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, damagesource, entity, sourceentity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity, double amount) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		ItemStack actionItem = ItemStack.f_41583_;
		ArrayList itemstackArray = new ArrayList();
		double i = 0;
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee")))) {
			// The implant list is fetched again for the size test and for each element. Entries
			// that are not an ItemStack become the fallback stack and never match.
			for (i = 0; i < GetCerebrumImplantsProcedure.execute(sourceentity).size(); i++) {
				actionItem = (GetCerebrumImplantsProcedure.execute(sourceentity)
						.get((int) (i)) instanceof ItemStack _stkprop ? _stkprop : ItemStack.f_41583_);
				if (actionItem.m_41720_() == ZoeModItems.ESCAPE_SYSTEM.get() && sourceentity.m_20145_() && (sourceentity instanceof LivingEntity _entGetArmor2 ? _entGetArmor2.m_21206_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (sourceentity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (sourceentity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
					entity.f_19802_ = 0;
					// Damage is max(sqrt(amount), 1) times 1 + zQuality/150. A 16-point hit with
					// quality 75 gives 4 × 1.5 = 6, while a 0.25-point hit gives max(0.5, 1) = 1
					// before scaling. Each matching implant adds one such hit.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:sabotage"))), sourceentity),
							(float) (Math.max(Math.sqrt(amount), 1) * (1 + actionItem.m_41784_().m_128459_("zQuality") / 150)));
				}
			}
		}
	}
}
