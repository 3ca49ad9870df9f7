/*
 * Applies one numbered cyborg trait to an entity. Numbers 1 to 8 and 10 each set a boolean flag in
 * persistent data that the tick and event handlers read, 9 raises max health, and any other number
 * does nothing. Setting a flag a second time has no further effect.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CyborgTraitsProcedure {
	public static void execute(Entity entity, double trait) {
		if (entity == null)
			return;
		if (trait == 1) {
			entity.getPersistentData().m_128379_("zCyborgOverdrive", true);
		} else if (trait == 2) {
			entity.getPersistentData().m_128379_("zCyborgSecondHeart", true);
		} else if (trait == 3) {
			entity.getPersistentData().m_128379_("zCyborgIonic", true);
		} else if (trait == 4) {
			entity.getPersistentData().m_128379_("zCyborgFire", true);
		} else if (trait == 5) {
			entity.getPersistentData().m_128379_("zCyborgVolt", true);
		} else if (trait == 6) {
			entity.getPersistentData().m_128379_("zCyborgHeal", true);
		} else if (trait == 7) {
			entity.getPersistentData().m_128379_("zCyborgProjectileResist", true);
		} else if (trait == 8) {
			entity.getPersistentData().m_128379_("zCyborgExplode", true);
		} else if (trait == 9) {
			// Max health is multiplied by 1.2 to 2. The check is keyed by the fixed UUID, so a
			// second roll of 9 keeps the first bonus. The checked and the added modifiers draw
			// separate random amounts.
			if (!((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22109_(new AttributeModifier(UUID.fromString("fbd6c914-5e87-4871-bcf8-56b6eebc3570"), "cyborg_health_trait", Mth.m_216263_(RandomSource.m_216327_(), 0.2, 1),
					AttributeModifier.Operation.MULTIPLY_TOTAL)))
				((LivingEntity) entity).m_21051_(Attributes.f_22276_)
						.m_22125_(new AttributeModifier(UUID.fromString("fbd6c914-5e87-4871-bcf8-56b6eebc3570"), "cyborg_health_trait", Mth.m_216263_(RandomSource.m_216327_(), 0.2, 1), AttributeModifier.Operation.MULTIPLY_TOTAL));
			// Fills health to the new maximum; for example, 20 raised by 0.5 gives 30 health.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
		} else if (trait == 10) {
			entity.getPersistentData().m_128379_("zCyborgDischarge", true);
		}
	}
}
