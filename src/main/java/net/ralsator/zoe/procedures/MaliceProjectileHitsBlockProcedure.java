/*
 * Removes the projectile on the server once it hits a block; a null entity is ignored.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;

public class MaliceProjectileHitsBlockProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (!immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
	}
}
