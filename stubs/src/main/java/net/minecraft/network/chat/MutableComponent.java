// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

/** A literal text or a translation key. */
public class MutableComponent implements Component {
	/** Translations by key; the launcher loads them from the lang files. */
	public static final Map<String, String> LANG = new HashMap<>();
	private final String text;
	private final String key;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	@Override
	public String getString() {
		return text != null ? text : LANG.getOrDefault(key, key);
	}

	@Override
	public String toString() {
		return getString();
	}
}
