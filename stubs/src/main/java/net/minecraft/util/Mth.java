// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util;

public class Mth {
	public static float m_14031_(float x) {
		return (float) Math.sin(x);
	}

	public static float m_14089_(float x) {
		return (float) Math.cos(x);
	}

	public static float m_14036_(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double m_14136_(double y, double x) {
		return Math.atan2(y, x);
	}

	public static float m_14177_(float degrees) {
		float d = degrees % 360.0F;
		if (d >= 180.0F)
			d -= 360.0F;
		if (d < -180.0F)
			d += 360.0F;
		return d;
	}

	/** A random int in [min, max], both included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}

	/** A random double in [min, max). */
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}
}
