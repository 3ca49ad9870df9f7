/*
 * Checks two effects of ZoeModItems.EGO_DEATH on Launcher.player: holding it stops a mob from
 * targeting the player, and carrying it blocks healing. Each test removes the item again and
 * repeats the action, so the changed result shows the item caused the first one.
 */
package net.ralsator.zoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class EgoDeathTargetTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void aMobCannotTargetThePlayerHoldingEgoDeath() {
		// Spawns a CYBORG three blocks along x from the player.
		Mob mob = ZoeModEntities.CYBORG.get().m_262496_(Launcher.level, BlockPos.m_274561_(Launcher.player.m_20185_() + 3, Launcher.player.m_20186_(), Launcher.player.m_20189_()), MobSpawnType.MOB_SUMMONED);
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZoeModItems.EGO_DEATH.get()));
		mob.m_6710_(Launcher.player);
		// With the item held, the targeting call leaves no target.
		assertNull(mob.m_5448_());
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		mob.m_6710_(Launcher.player);
		// The same call with an empty hand now sets the player, so the earlier null came from the
		// item.
		assertSame(Launcher.player, mob.m_5448_());
		// Removes the mob so it does not stay in the shared level.
		mob.m_146870_();
	}

	@Test
	void egoDeathInTheInventoryBlocksHealing() {
		Launcher.player.m_21153_(10);
		// Index 9 is a main-inventory slot rather than the selected hotbar slot, so this covers
		// carrying the item, not holding it.
		Launcher.player.m_150109_().m_6836_(9, new ItemStack(ZoeModItems.EGO_DEATH.get()));
		Launcher.player.m_5634_(5);
		// Healing 5 from 10 leaves 10 while the item is carried; after it is removed the same heal
		// gives 10 + 5 = 15.
		assertEquals(10, Launcher.player.m_21223_());
		Launcher.player.m_150109_().m_6836_(9, ItemStack.f_41583_);
		Launcher.player.m_5634_(5);
		assertEquals(15, Launcher.player.m_21223_());
	}
}
