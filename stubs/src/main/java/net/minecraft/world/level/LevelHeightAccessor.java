// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
	/** getMinBuildHeight */
	int m_141937_();
}
