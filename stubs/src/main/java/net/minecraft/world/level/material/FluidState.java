// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.material;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

/** The fluid in a block space: none, or a liquid block's source. */
public class FluidState {
	/** Stand-in: the empty fluid, held by every block but liquids. */
	public static final FluidState EMPTY = new FluidState("empty", 0.0F, false);

	private final ResourceLocation type;
	private final float explosionResistance;
	private final boolean source;

	public FluidState(String type, float explosionResistance, boolean source) {
		this.type = new ResourceLocation("minecraft", type);
		this.explosionResistance = explosionResistance;
		this.source = source;
	}

	public float m_76190_() {
		return explosionResistance;
	}

	public boolean m_76170_() {
		return source;
	}

	/** Forge's type of this fluid, as registered under its id (null if no such type is registered). */
	@Nullable
	public FluidType getFluidType() {
		return ForgeRegistries.FLUID_TYPES.get().getValue(type);
	}
}
