/*
 * Decides whether source may damage target. Both must be non-null and distinct, and target must be
 * a LivingEntity that passes m_6084_() and is not source.m_20201_(). A tamable target must also
 * not return true from m_21830_ for a living source.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class DamageEntityCheckProcedure {
	public static boolean execute(Entity source, Entity target) {
		if (source == null || target == null)
			return false;
		return !(target == source) && !(target instanceof TamableAnimal _tamIsTame
				&& source instanceof LivingEntity _tam ? _tamIsTame.m_21830_(_tam) : false)
				&& target instanceof LivingEntity && target != source.m_20201_()
				&& target.m_6084_();
	}
}
