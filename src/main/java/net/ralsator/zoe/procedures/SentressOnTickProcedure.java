/*
 * Checks every living entity each tick and strips the mod's SHOCK effect when all four Sentress
 * armour pieces are worn. The tick event handler and the public overload both end in the same
 * private check, which returns early for a null entity.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModMobEffects;

@Mod.EventBusSubscriber
public class SentressOnTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// dist is set but never read in this check.
		double dist = 0;
		// A full Sentress set protects its wearer from shock
		if ((ZoeModItems.SENTRESS_HELMET.get()) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_()
				&& (ZoeModItems.SENTRESS_CHESTPLATE.get()) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_()
				&& (ZoeModItems.SENTRESS_LEGGINGS.get()) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_()
				&& (ZoeModItems.SENTRESS_BOOTS.get()) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_()) {
			// Removal is attempted every tick the full set is worn, so a freshly applied SHOCK
			// lasts at most until the next tick.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((ZoeModMobEffects.SHOCK.get()));
		}
	}
}
