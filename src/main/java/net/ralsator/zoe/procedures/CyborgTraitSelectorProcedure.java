/*
 * Rolls whether a cyborg gets traits and which ones. The configured percentage gates the roll,
 * while a zSpecialCyborg always passes and gets one extra trait, up to the configured maximum. A
 * chance of 0 or less gives no traits to anyone. The count is stored in zCyborgTraits, each slot
 * draws a random trait from 1 to 10 through CyborgTraitsProcedure, and a plating bonus scales with
 * the count.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModAttributes;

public class CyborgTraitSelectorProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double traitCount = 0;
		double chance = 0;
		boolean special = false;
		chance = (double) ZoeConfigConfiguration.CYBORGTRAITCHANCE.get();
		if (chance > 0) {
			special = (entity.getPersistentData().m_128471_("zSpecialCyborg"));
			// A chance of 25 passes when a random number in [0, 1) is at most 0.25.
			if (chance / 100 >= Math.random() || special) {
				entity.getPersistentData().m_128379_("zHasTrait", true);
				traitCount = Mth.m_216271_(RandomSource.m_216327_(), (int) (double) ZoeConfigConfiguration.MINCYBORGTRAITS.get(), (int) (double) ZoeConfigConfiguration.MAXCYBORGTRAITS.get());
				if (special)
					traitCount = Math.min((double) ZoeConfigConfiguration.MAXCYBORGTRAITS.get(), traitCount + 1);
				entity.getPersistentData().m_128347_("zCyborgTraits", traitCount);
				for (int index0 = 0; index0 < (int) (traitCount); index0++) {
					// Draws are independent, so repeats can leave fewer distinct traits than the
					// stored count.
					CyborgTraitsProcedure.execute(entity, Mth.m_216271_(RandomSource.m_216327_(), 1, 10));
				}
				// Adds plating of count / 10 as a total multiplier; for example, 3 traits give
				// plating times 1.3. The fixed UUID stops a second call from adding it again.
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("4ec85e0b-6ef7-467c-b917-c7b9925132c8"), "trait_plate", traitCount / 10, AttributeModifier.Operation.MULTIPLY_TOTAL)))
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22125_(new AttributeModifier(UUID.fromString("4ec85e0b-6ef7-467c-b917-c7b9925132c8"), "trait_plate", traitCount / 10, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
	}
}
