/*
 * Applies an effect instance to a living entity only when the given stack is ESCAPE_SYSTEM. The
 * value m_46803_ returns at the position must also be at or below a limit set by the stack's
 * zQuality.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModItems;

public class EscapeSystemOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack implantItemStack) {
		if (entity == null)
			return;
		ItemStack actionItem = ItemStack.f_41583_;
		ArrayList itemstackArray = new ArrayList();
		double i = 0;
		double damageConvert = 0;
		double effectDuration = 0;
		actionItem = implantItemStack;
		effectDuration = actionItem.m_41784_().m_128459_("zQuality");
		// higher quality allows invisibility in brighter light
		if (actionItem.m_41720_() == ZoeModItems.ESCAPE_SYSTEM.get() && world.m_46803_(BlockPos.m_274561_(x, y, z)) <= 15 - Math.round(15 - effectDuration / 15)) {
			// The effect lasts 2 ticks at amplifier 0 with both flags false, so it lapses unless
			// this runs again on the following ticks.
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, (int) 2, 0, false, false));
		}
	}
}
