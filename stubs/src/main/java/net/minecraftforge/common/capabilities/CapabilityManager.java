// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public enum CapabilityManager {
	INSTANCE;

	private final Map<String, Capability<?>> capabilities = new HashMap<>();

	/** The one Capability of this type, made on first use. */
	public static <T> Capability<T> get(CapabilityToken<T> type) {
		return INSTANCE.get(type.getType(), false);
	}

	<T> void register(Class<T> type) {
		get(type.getName(), true);
	}

	@SuppressWarnings("unchecked")
	private synchronized <T> Capability<T> get(String name, boolean registering) {
		Capability<T> cap = (Capability<T>) capabilities.computeIfAbsent(name, Capability::new);
		if (registering) {
			if (cap.registered)
				throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
			cap.registered = true;
		}
		return cap;
	}
}
