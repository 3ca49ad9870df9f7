/*
 * When an isolation projectile hits a block, it is removed with m_146870_, but only while its
 * level's m_5776_ is false; a null entity does nothing.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;

public class IsolationProjectileHitsBlockProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
