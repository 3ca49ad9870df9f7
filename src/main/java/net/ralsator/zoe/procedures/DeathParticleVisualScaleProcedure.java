/*
 * Maps a particle's age to a visual scale by dividing by 4, so an age of 8 gives a scale of 2.
 */
package net.ralsator.zoe.procedures;

public class DeathParticleVisualScaleProcedure {
	public static double execute(double age) {
		return age / 4;
	}
}
