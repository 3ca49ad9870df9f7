// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.DataPacks;

/**
 * The recipes of every data/<ns>/recipes/<path>.json on the classpath, read on first use as the game reads
 * data packs: each through the serializer registered under its "type"; a recipe that fails to read is skipped.
 */
public class RecipeManager {
	private List<Recipe<?>> recipes;

	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
	}

	/** getAllRecipesFor: every recipe of the type, in id order. */
	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		if (recipes == null)
			recipes = load();
		return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
	}

	private static List<Recipe<?>> load() {
		RecipeSerializer.f_44091_.getClass(); // the vanilla serializers are registered
		List<Recipe<?>> found = new ArrayList<>();
		for (String file : DataPacks.files("data")) {
			String[] parts = file.split("/", 4);
			if (parts.length < 4 || !parts[2].equals("recipes") || !file.endsWith(".json"))
				continue;
			ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
			try {
				JsonObject json = DataPacks.read(file).getAsJsonObject();
				RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
				if (serializer == null)
					throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type").getAsString() + "'");
				found.add(serializer.m_6729_(id, json));
			} catch (RuntimeException e) {
				System.err.println("Parsing error loading recipe " + id + ": " + e.getMessage());
			}
		}
		return found;
	}
}
