/*
 * Returns true unless the damage source is null or matches the "zoe:volt" damage type key, in
 * which case it returns false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

public class FyberEntityIsHurtProcedure {
	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		return !damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, (new ResourceLocation("zoe:volt"))));
	}
}
