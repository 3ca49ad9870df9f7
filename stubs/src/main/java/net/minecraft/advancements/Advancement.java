// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;
	private final String[][] requirements;

	/** requirements: each group needs one granted criterion (a plain AND is one criterion per group). */
	public Advancement(ResourceLocation id, String[][] requirements) {
		this.id = id;
		this.requirements = requirements;
	}

	public ResourceLocation m_138327_() {
		return id;
	}

	public String[][] m_138329_() {
		return requirements;
	}
}
