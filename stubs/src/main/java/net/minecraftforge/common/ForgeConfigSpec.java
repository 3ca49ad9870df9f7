// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private boolean loaded;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Reads the file's "key = value" lines under their [section] headers; a missing file is written with the defaults. */
	public void load(Path file) throws IOException {
		if (Files.exists(file)) {
			String section = "";
			for (String raw : Files.readAllLines(file)) {
				String line = raw.strip();
				if (line.startsWith("[") && line.endsWith("]"))
					section = line.substring(1, line.length() - 1).strip() + ".";
				else if (!line.startsWith("#") && line.contains("=")) {
					String key = section + line.substring(0, line.indexOf('=')).strip();
					ConfigValue<?> value = values.get(key);
					// A value that fails to parse throws here, and keys missing from the file keep
					// their defaults without being written. Forge's loader resets bad or missing
					// entries to their defaults and saves the file.
					if (value != null)
						value.parse(line.substring(line.indexOf('=') + 1).strip());
				}
			}
		} else {
			StringBuilder out = new StringBuilder();
			String section = null;
			for (Map.Entry<String, ConfigValue<?>> entry : values.entrySet()) {
				String key = entry.getKey();
				String sec = key.contains(".") ? key.substring(0, key.lastIndexOf('.')) : "";
				if (!sec.equals(section) && !sec.isEmpty())
					out.append("\n[").append(sec).append("]\n");
				section = sec;
				for (String comment : entry.getValue().comments)
					out.append("\t#").append(comment).append('\n');
				out.append('\t').append(key.substring(key.lastIndexOf('.') + 1)).append(" = ").append(entry.getValue().value).append('\n');
			}
			Files.createDirectories(file.getParent());
			Files.writeString(file, out.toString());
		}
		loaded = true;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private final List<String> comments = new ArrayList<>();
		private ForgeConfigSpec spec;

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String... comment) {
			comments.addAll(List.of(comment));
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			String key = path.isEmpty() ? name : String.join(".", path) + "." + name;
			ConfigValue<T> value = new ConfigValue<>(this, defaultValue, new ArrayList<>(comments));
			comments.clear();
			values.put(key, value);
			return value;
		}

		public ForgeConfigSpec build() {
			spec = new ForgeConfigSpec(values);
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final Builder builder;
		private final List<String> comments;
		private T value;

		ConfigValue(Builder builder, T defaultValue, List<String> comments) {
			this.builder = builder;
			this.value = defaultValue;
			this.comments = comments;
		}

		@SuppressWarnings("unchecked")
		void parse(String text) {
			// Only Boolean, Double and Integer defaults are converted; any other type keeps the
			// raw text with its outer quotes stripped. Quotes are optional here, unlike TOML.
			Object parsed = value instanceof Boolean ? (Object) Boolean.parseBoolean(text)
					: value instanceof Double ? (Object) Double.parseDouble(text)
							: value instanceof Integer ? (Object) Integer.parseInt(text) : text.replaceAll("^\"|\"$", "");
			value = (T) parsed;
		}

		public T get() {
			if (builder.spec == null || !builder.spec.loaded)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}
}
