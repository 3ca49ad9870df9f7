// Stand-in for the game's data and resource pack loading: reads the mod's data from the classpath.
package standin;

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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class DataPacks {
	/** The data packs' damage types; the server's RegistryAccess takes them when it is made. */
	public static final Map<ResourceKey<DamageType>, DamageType> DAMAGE_TYPES = new LinkedHashMap<>();
	/** Tag folders whose name is not their registry's (data/<ns>/tags/<folder>/...). */
	private static final Map<String, String> TAG_FOLDERS = Map.of("items", "item", "blocks", "block", "entity_types", "entity_type", "fluids", "fluid", "game_events", "game_event");
	/** The vanilla tags that the mod tests, as the game's built-in data pack has them, with the members the stand-in has. */
	private static final Map<String, List<String>> VANILLA_TAGS = Map.of(
			"data/minecraft/tags/damage_type/is_fire.json", List.of("minecraft:in_fire", "minecraft:on_fire"),
			"data/minecraft/tags/damage_type/is_projectile.json", List.of("minecraft:arrow"),
			"data/minecraft/tags/damage_type/bypasses_invulnerability.json", List.of("minecraft:generic_kill"),
			"data/minecraft/tags/blocks/mineable/pickaxe.json", List.of("minecraft:stone", "minecraft:redstone_block"),
			"data/minecraft/tags/worldgen/biome/is_jungle.json", List.of("minecraft:jungle", "minecraft:sparse_jungle", "minecraft:bamboo_jungle"),
			"data/minecraft/tags/worldgen/biome/is_savanna.json", List.of("minecraft:savanna", "minecraft:savanna_plateau", "minecraft:windswept_savanna"),
			"data/minecraft/tags/worldgen/biome/is_badlands.json", List.of("minecraft:badlands", "minecraft:eroded_badlands", "minecraft:wooded_badlands"));
	private static boolean loaded;

	/** Called by the launcher once registration is done, before the server starts. */
	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		Pattern tag = Pattern.compile("data/([^/]+)/tags/(.+)/([^/]+)\\.json");
		Pattern damageType = Pattern.compile("data/([^/]+)/damage_type/([^/]+)\\.json");
		for (String file : files("data")) {
			Matcher m = damageType.matcher(file);
			if (m.matches()) {
				JsonObject json = read(file).getAsJsonObject();
				DAMAGE_TYPES.put(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(m.group(1), m.group(2))), new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
			}
		}
		// the game's own data pack comes first; the mods' tags add to its tags
		VANILLA_TAGS.forEach((file, entries) -> fillTag(tag.matcher(file), entries));
		for (String file : files("data")) {
			Matcher m = tag.matcher(file);
			if (!m.matches())
				continue;
			List<String> entries = new ArrayList<>();
			for (JsonElement e : read(file).getAsJsonObject().getAsJsonArray("values"))
				entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
			fillTag(m, entries);
		}
		for (String file : files("assets")) {
			if (file.matches("assets/[^/]+/lang/en_us\\.json"))
				read(file).getAsJsonObject().entrySet().forEach(e -> MutableComponent.LANG.put(e.getKey(), e.getValue().getAsString()));
		}
	}

	/** One tag file's entries, its path matched as data/<ns>/tags/<folder>/<path>.json. */
	private static void fillTag(Matcher m, List<String> entries) {
		m.matches();
		String[] parts = m.group(2).split("/");
		// the registry folder is the first part, or the first two for worldgen registries
		int split = parts[0].equals("worldgen") && parts.length > 1 ? 2 : 1;
		String folder = String.join("/", java.util.Arrays.copyOfRange(parts, 0, split));
		String path = String.join("/", java.util.Arrays.copyOfRange(parts, split, parts.length));
		path = (path.isEmpty() ? "" : path + "/") + m.group(3);
		TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation(TAG_FOLDERS.getOrDefault(folder, folder))), new ResourceLocation(m.group(1), path)).fill(entries);
	}

	/** Parses one classpath resource as JSON. */
	public static JsonElement read(String file) {
		try (InputStream in = DataPacks.class.getClassLoader().getResourceAsStream(file); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Every resource name under a top folder ("data", "assets") of every classpath root, a folder or a jar, sorted. */
	public static List<String> files(String top) {
		TreeSet<String> names = new TreeSet<>();
		try {
			for (URL root : Collections.list(DataPacks.class.getClassLoader().getResources(top))) {
				if (root.getProtocol().equals("jar")) {
					JarURLConnection jar = (JarURLConnection) root.openConnection();
					jar.getJarFile().stream().map(e -> e.getName()).filter(n -> n.startsWith(top + "/") && !n.endsWith("/")).forEach(names::add);
					continue;
				}
				Path dir = Path.of(root.toURI());
				try (Stream<Path> walk = Files.walk(dir)) {
					walk.filter(Files::isRegularFile).forEach(p -> names.add(dir.getParent().relativize(p).toString().replace('\\', '/')));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return new ArrayList<>(names);
	}
}
