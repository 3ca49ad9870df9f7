/*
 * When the world's m_5776_ check is false, a newly spawned cyborg may get a special weapon in its
 * main hand and a persistent-data tag. It is then handed to CyborgTraitSelectorProcedure in every
 * case. Up to three independent rolls are tried in order, and the first success wins.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModItems;

public class CyborgOnSpawnWeaponGrantProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// The rolls chain: 1/30 (3.3%) for EXCALIBURE, then 29/30 × 1/30 ≈ 3.2% for
			// CYBERDRUNK, then (29/30)² × 1/10 ≈ 9.3% for THE_WELDER. About 84.1% of spawns get no
			// weapon.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 30)) {
				if (entity instanceof LivingEntity livingEntity) {
					ItemStack _setstack = new ItemStack(ZoeModItems.EXCALIBURE.get());
					_setstack.m_41764_(1);
					livingEntity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				}
				// For a player, the inventory's m_6596_ is called after the main hand is replaced.
				if ((entity instanceof Player _player))
					_player.m_150109_().m_6596_();
				// Every branch sets zSpecialCyborg, so the flag marks any entity that won a weapon
				// roll.
				entity.getPersistentData().m_128379_("zSpecialCyborg", true);
			} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 30)) {
				if (entity instanceof LivingEntity livingEntity) {
					ItemStack _setstack = new ItemStack(ZoeModItems.CYBERDRUNK.get());
					_setstack.m_41764_(1);
					livingEntity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				}
				if ((entity instanceof Player _player))
					_player.m_150109_().m_6596_();
				entity.getPersistentData().m_128379_("zSpecialCyborg", true);
			} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
				if (entity instanceof LivingEntity livingEntity) {
					ItemStack _setstack = new ItemStack(ZoeModItems.THE_WELDER.get());
					_setstack.m_41764_(1);
					livingEntity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				}
				if ((entity instanceof Player _player))
					_player.m_150109_().m_6596_();
				entity.getPersistentData().m_128379_("zSpecialCyborg", true);
			}
			// Runs whether or not a roll succeeded, but only inside the m_5776_-false branch.
			CyborgTraitSelectorProcedure.execute(entity);
		}
	}
}
