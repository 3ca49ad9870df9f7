// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

	private ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	/** The one registry of this key, made on first use. */
	@SuppressWarnings("unchecked")
	public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
		ForgeRegistry<V> registry = (ForgeRegistry<V>) REGISTRIES.get(key);
		if (registry == null)
			REGISTRIES.put(key, registry = new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
		return registry;
	}

	/** Every registry made so far, in order: the launcher posts one RegisterEvent for each. */
	public static synchronized List<ForgeRegistry<?>> all() {
		return new ArrayList<>(REGISTRIES.values());
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public synchronized void register(ResourceLocation id, V value) {
		if (values.containsKey(id))
			throw new IllegalArgumentException(String.format("The name %s has been registered twice, for %s and %s.", id, values.get(id), value));
		if (keys.containsKey(value))
			throw new IllegalArgumentException(String.format("The object %s has been registered twice, using the names %s and %s.", value, keys.get(value), id));
		values.put(id, value);
		keys.put(value, id);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return values.containsKey(id);
	}

	@Override
	public V getValue(ResourceLocation id) {
		// An unknown id gives null here, even in Blocks or Items; Forge gives a defaulted
		// registry's default entry, such as air.
		return values.get(id);
	}

	@Override
	public ResourceLocation getKey(V value) {
		// Likewise null for an unregistered value, where a defaulted Forge registry gives its
		// default key.
		return keys.get(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(values.keySet());
	}

	@Override
	public Collection<V> getValues() {
		return Collections.unmodifiableCollection(values.values());
	}

	/** Tag members come from TagKey's table, which the launcher fills from the data files. */
	@Override
	public ITagManager<V> tags() {
		return tag -> new ITag<V>() {
			@Override
			public boolean contains(V value) {
				ResourceLocation id = getKey(value);
				return id != null && tag.contains(id);
			}

			@Override
			public Stream<V> stream() {
				return tag.members().stream().distinct().map(ForgeRegistry.this::getValue).filter(Objects::nonNull);
			}

			@Override
			public Optional<V> getRandomElement(RandomSource random) {
				List<V> members = stream().toList();
				return members.isEmpty() ? Optional.empty() : Optional.of(members.get(random.m_188503_(members.size())));
			}
		};
	}
}
