// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	T m_7745_(ResourceLocation id);

	ResourceLocation m_7981_(T value);

	default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
		T value = m_7745_(key.m_135782_());
		if (value == null)
			throw new IllegalStateException("Missing key: " + key);
		return new Holder.Reference<>(key, value);
	}

	default HolderGetter<T> m_255303_() {
		// This makes a new Reference per lookup; Minecraft returns the stored one.
		return key -> java.util.Optional.ofNullable(m_7745_(key.m_135782_())).map(v -> new Holder.Reference<>(key, v));
	}
}
