/*
 * Returns true only for melee-tagged damage, the DamageTypes.f_286979_ type, the zoe:sabotage or
 * zoe:volt types, or damage tagged minecraft:bypasses_invulnerability. Every other source, and
 * null, gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

public class ArbiterEntityIsHurtProcedure {
	public static boolean execute(DamageSource damagesource) {
		if (damagesource == null)
			return false;
		boolean allow = false;
		// Tag tests take TagKey arguments and exact-type tests take ResourceKey arguments. The
		// chain stops at the first test that is true.
		if (damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("zoe:melee"))) || damagesource.m_276093_(DamageTypes.f_286979_)
				|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:sabotage")))
				|| damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:volt")))
				|| damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft:bypasses_invulnerability")))) {
			allow = true;
		}
		return allow;
	}
}
