// Stand-in for JEI 15 (Just Enough Items): only what the mod calls.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
	public static final IIngredientType<ItemStack> ITEM_STACK = new IIngredientType<>() {
	};
}
