// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry filled at boot (data-pack registries such as damage types). */
public class MappedRegistry<T> implements Registry<T> {
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

	public void add(ResourceKey<T> key, T value) {
		byId.put(key.m_135782_(), value);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}

	@Override
	public T m_7745_(ResourceLocation id) {
		return byId.get(id);
	}

	@Override
	public ResourceLocation m_7981_(T value) {
		for (Map.Entry<ResourceLocation, T> e : byId.entrySet())
			if (e.getValue() == value)
				return e.getKey();
		return null;
	}
}
