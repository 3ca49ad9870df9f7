// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraftforge.fluids.FluidType;

public class FluidState {
	/** Forge's type of the empty fluid (no registered fluid type is empty). */
	private static final FluidType EMPTY_TYPE = new FluidType();

	private final float explosionResistance;

	public FluidState(float explosionResistance) {
		this.explosionResistance = explosionResistance;
	}

	public float m_76190_() {
		return explosionResistance;
	}

	public FluidType getFluidType() {
		return EMPTY_TYPE;
	}
}
