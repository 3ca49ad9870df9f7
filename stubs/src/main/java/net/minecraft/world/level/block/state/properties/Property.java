// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block state property with its possible values; the first value is the default. */
public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public abstract List<T> m_6908_();

	@Override
	public String toString() {
		return name;
	}
}
