// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface LevelReader extends BlockGetter {
	/** No other entity still in the level overlaps the entity's box. */
	boolean m_45784_(Entity entity);
}
