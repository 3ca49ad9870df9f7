/*
 * Returns true when no recipe of RecipeType.f_44108_ matches the stack in a one-slot container,
 * and also whenever world is not a Level; a stack that matches gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class IonicCrucibleSmeltableSlotReturnProcedure {
	public static boolean execute(LevelAccessor world, ItemStack itemstack) {
		return (world instanceof Level _level0 && _level0.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(itemstack), _level0).isPresent()) == false;
	}
}
