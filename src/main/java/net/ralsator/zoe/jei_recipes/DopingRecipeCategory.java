/*
 * Tells JEI how to draw a doping recipe: a 180 by 100 region of the same screen texture the
 * cybercrafting category uses, an afterburn stack as the icon, and two input slots beside one
 * output slot. setRecipe reads ingredients by index 0 and 1, so the order of the recipe's list
 * fixes their slots.
 */
package net.ralsator.zoe.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModJeiPlugin;

public class DopingRecipeCategory implements IRecipeCategory<DopingRecipe> {

    /**
     * Same namespace and path as DopingRecipe.Serializer.ID.
     */
    public static final ResourceLocation UID = new ResourceLocation("zoe", "doping");
    /**
     * Points at the same image file as CybercraftingRecipeCategory, but only its top 100 rows are
     * cropped below.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("zoe", "textures/screens/" + "zoe_cybercrafting_interface_jei" + ".png");

    private final IDrawable background;
    private final IDrawable icon;


    public DopingRecipeCategory(IGuiHelper helper) {
        // Crops from the top-left corner, 180 wide and 100 tall, against 240 tall for
        // cybercrafting.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 180, 100);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ZoeModItems.AFTERBURN.get()));
    }

    @Override
    public RecipeType<DopingRecipe> getRecipeType() {
        // Returns the type object kept by the plugin class.
        return ZoeModJeiPlugin.Doping_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Doping");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, DopingRecipe recipe, IFocusGroup focuses) {
        // The two inputs sit one above the other, at (27,13) and (27,63). The result sits between
        // them to the right, at (81,39). The recipe needs at least two ingredients, since get(1)
        // throws on a shorter list.
        builder.addSlot(RecipeIngredientRole.INPUT, 27, 13).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 27, 63).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 81, 39).addItemStack(recipe.m_8043_(null));
    }
}
