// Stand-in for JEI 15 (Just Enough Items): loads the @JeiPlugin classes and keeps what they register.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** What the plugins registered: categories, recipes and catalysts by recipe type uid. */
public class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	/** The last load, as JEI's runtime is there once the client has joined a world. */
	public static PluginLoader runtime;
	public final Map<ResourceLocation, IModPlugin> plugins = new LinkedHashMap<>();
	public final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	public final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
	public final Map<ResourceLocation, List<ItemStack>> catalysts = new LinkedHashMap<>();

	/** A slot a category lays out: its role, place and the stacks it shows. */
	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
	}

	/** A drawable: a region of a texture, or an ingredient drawn 16 by 16. */
	public record Drawable(Object source, int u, int v, int width, int height) implements IDrawable {
	}

	/** Makes each @JeiPlugin class among these and runs every plugin through each registration phase in turn. */
	public static PluginLoader load(List<Class<?>> classes) throws ReflectiveOperationException {
		PluginLoader jei = new PluginLoader();
		for (Class<?> cls : classes)
			if (cls.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(cls)) {
				IModPlugin plugin = (IModPlugin) cls.getConstructor().newInstance();
				if (jei.plugins.putIfAbsent(plugin.getPluginUid(), plugin) != null)
					throw new IllegalStateException("Duplicate plugin uid " + plugin.getPluginUid());
			}
		jei.plugins.values().forEach(p -> p.registerCategories(jei));
		jei.plugins.values().forEach(p -> p.registerRecipes(jei));
		jei.plugins.values().forEach(p -> p.registerRecipeCatalysts(jei));
		return runtime = jei;
	}

	/** The slots the type's category lays out for one of its recipes, as JEI does to show it. */
	@SuppressWarnings("unchecked")
	public <T> List<Slot> layout(RecipeType<T> type, T recipe) {
		List<Slot> slots = new ArrayList<>();
		IRecipeLayoutBuilder builder = (role, x, y) -> {
			Slot slot = new Slot(role, x, y, new ArrayList<>());
			slots.add(slot);
			return new IRecipeSlotBuilder() {
				@Override
				public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
					slot.stacks().addAll(Arrays.asList(ingredient.m_43908_()));
					return this;
				}

				@Override
				public IRecipeSlotBuilder addItemStack(ItemStack stack) {
					slot.stacks().add(stack);
					return this;
				}
			};
		};
		((IRecipeCategory<T>) categories.get(type.getUid())).setRecipe(builder, recipe, new IFocusGroup() {
		});
		return slots;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... added) {
		for (IRecipeCategory<?> category : added)
			if (categories.putIfAbsent(category.getRecipeType().getUid(), category) != null)
				throw new IllegalArgumentException("A category with this uid is already registered: " + category.getRecipeType().getUid());
	}

	@Override
	public IJeiHelpers getJeiHelpers() {
		return this;
	}

	@Override
	public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
		if (!categories.containsKey(recipeType.getUid()))
			throw new IllegalArgumentException("No category for recipe type " + recipeType.getUid());
		recipes.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>()).addAll(added);
	}

	@Override
	public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
		for (RecipeType<?> type : recipeTypes)
			catalysts.computeIfAbsent(type.getUid(), k -> new ArrayList<>()).add(ingredient);
	}

	@Override
	public IGuiHelper getGuiHelper() {
		return this;
	}

	@Override
	public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
		return new Drawable(texture, u, v, width, height);
	}

	@Override
	public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
		return new Drawable(ingredient, 0, 0, 16, 16);
	}
}
