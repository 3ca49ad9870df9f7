/*
 * Checks a hurt entity for an Atrophy effect and returns a boolean from the damage type. If a
 * living entity with an empty main hand is at or below half of m_21233_, a single DECLINE stack is
 * placed in that hand. The return value does not depend on that step.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class AtrophyEntityIsHurtProcedure {
	public static boolean execute(DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return false;
		// Worked example: health 10 of max 20 passes, since 10 <= 10. A non-living entity passes
		// this comparison (-1 <= -0.5) but then fails the instanceof test.
		if (((entity instanceof LivingEntity _livEnt3 ? _livEnt3.m_21223_() : -1) <= (entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_21233_() : -1) / 2)
				&& ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_21205_() : ItemStack.f_41583_).m_41720_() == (ItemStack.f_41583_).m_41720_() && entity instanceof LivingEntity _entGiveArmor)) {
			ItemStack _setstack = new ItemStack(ZoeModItems.DECLINE.get());
			_setstack.m_41764_(1);
			_entGiveArmor.m_21008_(InteractionHand.MAIN_HAND, _setstack);
			if (_entGiveArmor instanceof Player _player) {
				_player.m_150109_().m_6596_();
			}
		}
		// Returns true unless the source has the minecraft:is_projectile tag, is of type
		// zoe:ionic, or is DamageTypes.f_268612_.
		return !damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft:is_projectile")))
				&& !damagesource.m_276093_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic")))
				&& !damagesource.m_276093_(DamageTypes.f_268612_);
	}
}
