/*
 * Registers Cybercrafting and Doping recipe categories with JEI and fills them from a
 * RecipeManager. It also links one block's item to Cybercrafting as its catalyst. The static
 * RecipeType fields are shared by the recipe and catalyst steps.
 */
package net.ralsator.zoe.init;

import java.util.List;
import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.ralsator.zoe.jei_recipes.CybercraftingRecipe;
import net.ralsator.zoe.jei_recipes.CybercraftingRecipeCategory;
import net.ralsator.zoe.jei_recipes.DopingRecipe;
import net.ralsator.zoe.jei_recipes.DopingRecipeCategory;

@JeiPlugin
public class ZoeModJeiPlugin implements IModPlugin {
	
	/**
	 * Each type pairs a category UID with its recipe class; the recipe and catalyst registrations
	 * below must use these same instances.
	 */
	public static RecipeType<CybercraftingRecipe> Cybercrafting_Type = new RecipeType<>(CybercraftingRecipeCategory.UID, CybercraftingRecipe.class);
	public static RecipeType<DopingRecipe> Doping_Type = new RecipeType<>(DopingRecipeCategory.UID, DopingRecipe.class);
	
	@Override
	public ResourceLocation getPluginUid() {
		// JEI identifies this plugin by this id under the zoe namespace.
		return new ResourceLocation("zoe:jei_plugin");
	}
	
	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		registration.addRecipeCategories(new CybercraftingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
		registration.addRecipeCategories(new DopingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
	}
	
	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// requireNonNull throws if f_91073_ is null, so this must run only once it is set.
		RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
		List<CybercraftingRecipe> CybercraftingRecipes = recipeManager.m_44013_(CybercraftingRecipe.Type.INSTANCE);
		registration.addRecipes(Cybercrafting_Type, CybercraftingRecipes);
		
		// Doping recipes are fetched and registered the same way as Cybercrafting.
		List<DopingRecipe> DopingRecipes = recipeManager.m_44013_(DopingRecipe.Type.INSTANCE);
		registration.addRecipes(Doping_Type, DopingRecipes);
	}
	
	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// Only Cybercrafting gets a catalyst, the MECHANICAL_CYBERSTATION block's m_5456_ item.
		registration.addRecipeCatalyst(new ItemStack(ZoeModBlocks.MECHANICAL_CYBERSTATION.get().m_5456_()), Cybercrafting_Type);
	}
	
}
