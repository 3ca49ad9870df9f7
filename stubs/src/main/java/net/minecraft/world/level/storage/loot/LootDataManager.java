// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

/** Reads loot data from the classpath as the game reads data packs, each file once. */
public class LootDataManager {
	private final Map<String, Optional<Object>> elements = new HashMap<>();

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T m_278789_(LootDataType<T> type, ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/" + type.directory + "/" + id.m_135815_() + ".json";
		return (T) elements.computeIfAbsent(path, p -> Optional.ofNullable(read(type, p))).orElse(null);
	}

	@Nullable
	private static <T> T read(LootDataType<T> type, String path) {
		InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			return null;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			// A malformed file throws here on its first lookup; the game logs it at reload and
			// leaves it out.
			return type.parser.apply(JsonParser.parseReader(reader).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
