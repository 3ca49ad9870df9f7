// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** Reads advancements from the classpath (data/<ns>/advancements/<path>.json) as the game reads data packs, each once. */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Optional<Advancement>> advancements = new HashMap<>();

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		// Each id is read on its first lookup and cached, misses included; the real manager loads
		// every advancement at data reload and also reads parent, display and rewards.
		return advancements.computeIfAbsent(id, k -> Optional.ofNullable(read(k))).orElse(null);
	}

	/** Without "requirements" every criterion is needed, as in vanilla. */
	@Nullable
	private static Advancement read(ResourceLocation id) {
		InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/advancements/" + id.m_135815_() + ".json");
		if (in == null)
			return null;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			if (!json.has("requirements"))
				return new Advancement(id, json.getAsJsonObject("criteria").keySet().stream().map(c -> new String[] { c }).toArray(String[][]::new));
			JsonArray groups = json.getAsJsonArray("requirements");
			String[][] requirements = new String[groups.size()][];
			for (int i = 0; i < groups.size(); i++) {
				JsonArray group = groups.get(i).getAsJsonArray();
				requirements[i] = new String[group.size()];
				for (int j = 0; j < group.size(); j++)
					requirements[i][j] = group.get(j).getAsString();
			}
			return new Advancement(id, requirements);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
