// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
	private final List<Direction> values;

	protected DirectionProperty(String name, List<Direction> values) {
		super(name);
		// Keeps duplicate directions, where Minecraft throws IllegalArgumentException.
		this.values = List.copyOf(values);
	}

	public static DirectionProperty m_156003_(String name, List<Direction> values) {
		return new DirectionProperty(name, values);
	}

	@Override
	public List<Direction> m_6908_() {
		return values;
	}
}
