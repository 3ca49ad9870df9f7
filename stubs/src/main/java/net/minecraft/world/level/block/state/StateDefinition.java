// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of a block and its states, made on demand, one object per combination of values. */
public class StateDefinition<O, S> {
	private final Block owner;
	private final List<Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new LinkedHashMap<>();

	private StateDefinition(Block owner, List<Property<?>> properties) {
		this.owner = owner;
		this.properties = List.copyOf(properties);
	}

	/** The state whose every property holds its first value. */
	@SuppressWarnings("unchecked")
	public S m_61090_() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties)
			values.put(p, p.m_6908_().get(0));
		return (S) state(values);
	}

	BlockState state(Map<Property<?>, Comparable<?>> values) {
		return states.computeIfAbsent(Map.copyOf(values), v -> new BlockState(owner, new LinkedHashMap<>(values)));
	}

	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> m_61104_(Property<?>... added) {
			properties.addAll(Arrays.asList(added));
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>((Block) owner, properties);
		}
	}
}
