// Stand-in for JEI 15 (Just Enough Items): only what the mod calls.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
	INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
