// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The recipes of every data/<ns>/recipes/*.json on the classpath, read on first use as the game reads data packs.
 * The stand-in knows the minecraft:smelting type (ingredient by item, tag or a list of them); others are skipped.
 */
public class RecipeManager {
	private List<Recipe<?>> recipes;

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		if (recipes == null)
			recipes = load();
		return recipes.stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
	}

	private static List<Recipe<?>> load() {
		List<Recipe<?>> found = new ArrayList<>();
		try {
			for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
				for (String file : files(root)) {
					if (!file.matches("data/[^/]+/recipes/.+\\.json"))
						continue;
					try (InputStream in = RecipeManager.class.getClassLoader().getResourceAsStream(file); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
						JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
						if (json.get("type").getAsString().equals("minecraft:smelting"))
							found.add(new SmeltingRecipe(ingredient(json.get("ingredient"))));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return found;
	}

	/** The resource names (data/...) under one classpath root, a folder or a jar. */
	private static List<String> files(URL root) throws IOException {
		if (root.getProtocol().equals("jar")) {
			JarURLConnection jar = (JarURLConnection) root.openConnection();
			return jar.getJarFile().stream().map(e -> e.getName()).filter(n -> n.startsWith("data/")).toList();
		}
		try (Stream<Path> walk = Files.walk(Path.of(root.toURI()))) {
			Path base = Path.of(root.toURI()).getParent();
			return walk.filter(Files::isRegularFile).map(p -> base.relativize(p).toString().replace('\\', '/')).toList();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
	}

	private static Predicate<ItemStack> ingredient(JsonElement json) {
		if (json.isJsonArray()) {
			List<Predicate<ItemStack>> options = new ArrayList<>();
			json.getAsJsonArray().forEach(e -> options.add(ingredient(e)));
			return stack -> options.stream().anyMatch(o -> o.test(stack));
		}
		JsonObject object = json.getAsJsonObject();
		if (object.has("tag"))
			return stack -> stack.m_204117_(ItemTags.create(new ResourceLocation(object.get("tag").getAsString())));
		ResourceLocation id = new ResourceLocation(object.get("item").getAsString());
		return stack -> !stack.m_41619_() && id.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
	}
}
