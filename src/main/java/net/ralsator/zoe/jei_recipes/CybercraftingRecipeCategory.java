/*
 * Tells JEI how to draw a cybercrafting recipe. The background is a 180 by 240 region of a screen
 * texture, the icon is a handsaw stack, and there are four input slots and one output slot.
 * setRecipe reads the recipe's ingredients by index, so the list order from CybercraftingRecipe
 * decides which slot each ingredient lands in.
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

public class CybercraftingRecipeCategory implements IRecipeCategory<CybercraftingRecipe> {

    /**
     * Same namespace and path as CybercraftingRecipe.Serializer.ID.
     */
    public static final ResourceLocation UID = new ResourceLocation("zoe", "cybercrafting");
    public static final ResourceLocation TEXTURE = new ResourceLocation("zoe", "textures/screens/" + "zoe_cybercrafting_interface_jei" + ".png");

    private final IDrawable background;
    private final IDrawable icon;


    public CybercraftingRecipeCategory(IGuiHelper helper) {
        // Crops from the texture's top-left corner, 180 pixels wide and 240 tall.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 180, 240);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ZoeModItems.HANDSAW.get()));
    }

    @Override
    public RecipeType<CybercraftingRecipe> getRecipeType() {
        // Returns the type object kept by the plugin class rather than building one here.
        return ZoeModJeiPlugin.Cybercrafting_Type;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Cybercrafting");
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
    public void setRecipe(IRecipeLayoutBuilder builder, CybercraftingRecipe recipe, IFocusGroup focuses) {
        // Indices 0 to 3 form a cross: top (82,20), left (71,41), right (93,41) and bottom
        // (82,62), with the result further down at (82,142). At least four ingredients are
        // required, since get(3) throws on a shorter list.
        builder.addSlot(RecipeIngredientRole.INPUT, 82, 20).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 71, 41).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 93, 41).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 82, 142).addItemStack(recipe.m_8043_(null));
        // This slot is added after the output, but its position comes only from its coordinates,
        // so the order of calls does not move it.
        builder.addSlot(RecipeIngredientRole.INPUT, 82, 62).addIngredients(recipe.m_7527_().get(3));
    }
}
