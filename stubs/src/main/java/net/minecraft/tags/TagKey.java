// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A tag of one registry. Membership comes from a static table that the launcher fills from the
 * data files (tags/<registry>/<path>.json): entries are ids, or "#ns:path" for a nested tag.
 */
public final class TagKey<T> {
	private static final Map<TagKey<?>, List<String>> ENTRIES = new HashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** Adds entries to this tag (loader use). */
	public void fill(List<String> entries) {
		ENTRIES.computeIfAbsent(this, k -> new ArrayList<>()).addAll(entries);
	}

	/** Is the entry with this id in the tag, directly or through a nested tag. */
	public boolean contains(ResourceLocation id) {
		return members().contains(id);
	}

	/** Every id in the tag, nested tags resolved. */
	public List<ResourceLocation> members() {
		List<ResourceLocation> out = new ArrayList<>();
		for (String e : ENTRIES.getOrDefault(this, List.of()))
			if (e.startsWith("#"))
				out.addAll(new TagKey<>(registry, new ResourceLocation(e.substring(1))).members());
			else
				out.add(new ResourceLocation(e));
		return out;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return 31 * registry.hashCode() + location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.m_135782_() + " / " + location + "]";
	}
}
