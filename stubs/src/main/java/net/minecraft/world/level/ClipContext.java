// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray for Level.m_45547_; every block but air stops it, whatever the shape mode (the stand-in has no fluids). */
public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;

	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, @Nullable Entity entity) {
		this.from = from;
		this.to = to;
	}

	public Vec3 m_45702_() {
		return from;
	}

	public Vec3 m_45693_() {
		return to;
	}

	public enum Block {
		COLLIDER,
		OUTLINE,
		VISUAL;
	}

	public enum Fluid {
		NONE,
		SOURCE_ONLY,
		ANY;
	}
}
