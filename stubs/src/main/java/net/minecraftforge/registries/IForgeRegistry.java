// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> {
	ResourceKey<Registry<V>> getRegistryKey();

	/** Throws IllegalArgumentException when the id or the value is already registered. */
	void register(ResourceLocation key, V value);

	boolean containsKey(ResourceLocation key);

	@Nullable
	V getValue(ResourceLocation key);

	@Nullable
	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	Collection<V> getValues();

	ITagManager<V> tags();
}
