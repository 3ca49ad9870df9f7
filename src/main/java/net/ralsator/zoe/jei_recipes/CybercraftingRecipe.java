/*
 * Holds one result stack and an ordered ingredient list for the cybercrafting recipe kind. JSON
 * input must supply exactly four ingredients. Network data is sent as a count, then each
 * ingredient, then the result. The nested Type and Serializer each keep one shared INSTANCE, which
 * m_6671_ and m_7707_ return, so every recipe of this kind reports the same type and codec.
 * CybercraftingRecipeCategory reads m_7527_ and m_8043_ to lay the recipe out.
 */
package net.ralsator.zoe.jei_recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public class CybercraftingRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    /**
     * Order is meaningful: the category puts each index in a fixed slot, so index 0 always shows
     * in the same place.
     */
    private final NonNullList<Ingredient> recipeItems;

    public CybercraftingRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    // never matches, on either side
    @Override
    public boolean m_5818_(SimpleContainer inventory, Level level) {
        return level.m_5776_()?false:false;
    }

    /**
     * Hands out the stored list itself, so changes a caller makes to it change this recipe.
     */
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer inventory, RegistryAccess access) {
        // Returns the stored stack itself, whereas m_8043_ returns a copy.
        return output;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts every grid size, including zero by zero.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        // The access argument is never read, which is why callers in this package pass null.
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    public static class Type implements RecipeType<CybercraftingRecipe> {
        private Type() {}
        public static final Type INSTANCE = new Type();
        /**
         * Same text as the path of Serializer.ID and of the category's UID.
         */
        public static final String ID = "cybercrafting";
    }

    public static class Serializer implements RecipeSerializer<CybercraftingRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("zoe", "cybercrafting");

        @Override
        public CybercraftingRecipe m_6729_(ResourceLocation id, JsonObject serializedRecipe) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(serializedRecipe, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(serializedRecipe, "ingredients");
            // Fixed at four entries, pre-filled with the empty ingredient and each overwritten
            // below. An "ingredients" array with fewer than four entries makes get(i) throw.
            // Entries past the fourth are ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(4, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new CybercraftingRecipe(id, output, inputs);
        }

        @Override
        public @Nullable CybercraftingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The size is the count written first by m_6178_. Reading must therefore follow the
            // writer's order exactly: the count, each ingredient, then the result stack.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();
            return new CybercraftingRecipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, CybercraftingRecipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            // Passing null is fine because m_8043_ ignores its argument and returns a copy of the
            // output.
            buf.writeItemStack(recipe.m_8043_(null), false);
        }

    }

}
