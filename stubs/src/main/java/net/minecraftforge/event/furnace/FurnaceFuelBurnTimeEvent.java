// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.furnace;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/** Posted by ForgeHooks.getBurnTime; setting a burn time cancels it, and the set time is used. */
@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
	private final ItemStack itemStack;
	@Nullable
	private final RecipeType<?> recipeType;
	private int burnTime;

	public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, @Nullable RecipeType<?> recipeType) {
		this.itemStack = itemStack;
		this.burnTime = burnTime;
		this.recipeType = recipeType;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	@Nullable
	public RecipeType<?> getRecipeType() {
		return recipeType;
	}

	public int getBurnTime() {
		return burnTime;
	}

	public void setBurnTime(int burnTime) {
		if (burnTime >= 0) {
			this.burnTime = burnTime;
			setCanceled(true);
		}
	}
}
