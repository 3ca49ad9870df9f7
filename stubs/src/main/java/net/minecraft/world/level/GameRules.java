// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/** One set per server (and one on the client); each rule starts at its vanilla default. */
public class GameRules {
	private static final Map<Key<BooleanValue>, Boolean> DEFAULTS = new LinkedHashMap<>();
	public static final Key<BooleanValue> f_46132_ = register("mobGriefing", true);
	public static final Key<BooleanValue> f_46135_ = register("doMobLoot", true);
	public static final Key<BooleanValue> f_46137_ = register("doEntityDrops", true);
	public static final Key<BooleanValue> f_46144_ = register("sendCommandFeedback", true);

	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public GameRules() {
		DEFAULTS.forEach((key, value) -> rules.put(key, new BooleanValue(value)));
	}

	private static Key<BooleanValue> register(String id, boolean defaultValue) {
		Key<BooleanValue> key = new Key<>(id);
		DEFAULTS.put(key, defaultValue);
		return key;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T m_46170_(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean m_46207_(Key<BooleanValue> key) {
		return m_46170_(key).m_46223_();
	}

	public static final class Key<T extends Value<T>> {
		private final String id;

		Key(String id) {
			this.id = id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public abstract static class Value<T extends Value<T>> {}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean m_46223_() {
			return value;
		}

		/**
		 * The server argument is ignored: vanilla runs the rule's change callback with it, here
		 * only the value changes.
		 */
		public void m_46246_(boolean value, @Nullable MinecraftServer server) {
			this.value = value;
		}
	}
}
