/*
 * Declares two DeferredRegisters under the literal namespace "zoe", one for recipe serializers and
 * one for recipe types. It registers one serializer and one type for each of CybercraftingRecipe
 * and DopingRecipe. Each pair uses its recipe class's Type.ID as the name, and each supplier
 * returns a shared INSTANCE.
 */
package net.ralsator.zoe.init;

import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.DeferredRegister;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.RecipeSerializer;

import net.ralsator.zoe.jei_recipes.DopingRecipe;
import net.ralsator.zoe.jei_recipes.CybercraftingRecipe;

public class ZoeModRecipeTypes {
	/**
	 * The namespace here is the literal "zoe", where ZoeModBlockEntities uses ZoeMod.MODID. Both
	 * registers must be attached to the mod event bus for these entries to exist.
	 */
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "zoe");
	public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "zoe");
	public static final RegistryObject<RecipeSerializer<CybercraftingRecipe>> CYBERCRAFTING_SERIALIZER = SERIALIZERS.register(CybercraftingRecipe.Type.ID, () -> CybercraftingRecipe.Serializer.INSTANCE);
	public static final RegistryObject<RecipeType<CybercraftingRecipe>> CYBERCRAFTING_TYPE = RECIPE_TYPES.register(CybercraftingRecipe.Type.ID, () -> CybercraftingRecipe.Type.INSTANCE);
	public static final RegistryObject<RecipeSerializer<DopingRecipe>> DOPING_SERIALIZER = SERIALIZERS.register(DopingRecipe.Type.ID, () -> DopingRecipe.Serializer.INSTANCE);
	public static final RegistryObject<RecipeType<DopingRecipe>> DOPING_TYPE = RECIPE_TYPES.register(DopingRecipe.Type.ID, () -> DopingRecipe.Type.INSTANCE);
}
