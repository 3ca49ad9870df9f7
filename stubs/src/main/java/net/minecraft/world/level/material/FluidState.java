// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.material;

public class FluidState {
	private final float explosionResistance;

	public FluidState(float explosionResistance) {
		this.explosionResistance = explosionResistance;
	}

	public float m_76190_() {
		return explosionResistance;
	}
}
