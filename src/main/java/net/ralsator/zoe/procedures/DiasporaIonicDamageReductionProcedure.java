/*
 * Reduces zoe:ionic damage for wearers of Diaspora armor by dividing the hurt amount by one more
 * than the number of pieces worn. On LivingHurtEvent it checks the source's damage type, counts
 * matching items in the four armor slots, and writes the result back through setAmount.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class DiasporaIonicDamageReductionProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getSource(), event.getEntity(), event.getAmount());
		}
	}

	public static void execute(DamageSource damagesource, Entity entity, double amount) {
		// Without an event the reduced amount is computed but written nowhere, so this entry
		// changes nothing.
		execute(null, damagesource, entity, amount);
	}

	private static void execute(@Nullable Event event, DamageSource damagesource, Entity entity, double amount) {
		if (damagesource == null || entity == null)
			return;
		double dist = 0;
		double damageResult = 0;
		double damageReduct = 0;
		if (damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic")))) {
			// An entity that is not a LivingEntity reads as the empty stack in every slot, so its
			// count stays 0 and the amount is left as it was.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_HELMET.get()) {
				damageReduct = damageReduct + 1;
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_CHESTPLATE.get()) {
				damageReduct = damageReduct + 1;
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_LEGGINGS.get()) {
				damageReduct = damageReduct + 1;
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ZoeModItems.DIASPORA_BOOTS.get()) {
				damageReduct = damageReduct + 1;
			}
			if (damageReduct > 0) {
				// The +1 keeps the divisor above the piece count: one piece gives amount / 2 and a
				// full set amount / 5, so 20 becomes 4.
				damageReduct = damageReduct + 1;
				// The cast holds because this private method gets either the LivingHurtEvent from
				// onEntityAttacked or null from the public overload.
				LivingHurtEvent _event = (LivingHurtEvent) event;
				damageResult = amount / damageReduct;
				if (_event != null)
					_event.setAmount((float) damageResult);
			}
		}
	}
}
