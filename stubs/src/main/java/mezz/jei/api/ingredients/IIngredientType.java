// Stand-in for JEI 15 (Just Enough Items): only what the mod calls.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
