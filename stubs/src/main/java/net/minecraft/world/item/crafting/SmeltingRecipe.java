// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A furnace recipe: the stack in the container's first slot must fit the ingredient. */
public class SmeltingRecipe implements Recipe<Container> {
	private final Predicate<ItemStack> ingredient;

	public SmeltingRecipe(Predicate<ItemStack> ingredient) {
		this.ingredient = ingredient;
	}

	@Override
	public boolean m_5818_(Container container, Level level) {
		return ingredient.test(container.m_8020_(0));
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44108_;
	}
}
