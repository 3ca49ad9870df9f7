/*
 * Tests whether the straight segment between two points is free of solid blocks by sampling it
 * every 0.25 blocks with IsSolidBlockCheckProcedure. It returns false at the first solid sample
 * and true otherwise.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.level.LevelAccessor;

public class LineOfSightCheckProcedure {
	public static boolean execute(LevelAccessor world, double originX, double originY, double originZ, double targetX, double targetY, double targetZ) {
		boolean rayHitSolid = true;
		double originToTargetX = 0;
		double originToTargetY = 0;
		double originToTargetZ = 0;
		double step = 0;
		double trackedCoordinateX = 0;
		double trackedCoordinateZ = 0;
		double trackedCoordinateY = 0;
		double distanceTravelled = 0;
		double currentCoordinateX = 0;
		double currentCoordinateY = 0;
		double currentCoordinateZ = 0;
		double directionNormalizedZ = 0;
		double directionNormalizedX = 0;
		double directionNormalizedY = 0;
		double largestDistance = 0;
		// Find the direction vector from the origin to the target
		originToTargetX = targetX - originX;
		originToTargetY = targetY - originY;
		originToTargetZ = targetZ - originZ;
		// Sample spacing in blocks; a smaller step catches thinner obstructions but costs more
		// block checks.
		step = 0.25;
		largestDistance = Math.sqrt(Math.pow(originToTargetX, 2) + Math.pow(originToTargetY, 2) + Math.pow(originToTargetZ, 2));
		// If the origin and the target are the same, return true
		if (largestDistance == 0) {
			return true;
		}
		// Normalize the direction into unit vector components
		directionNormalizedX = originToTargetX / largestDistance;
		directionNormalizedY = originToTargetY / largestDistance;
		directionNormalizedZ = originToTargetZ / largestDistance;
		// Samples begin at the origin itself, so a solid origin block fails the check. For a
		// 1-block segment the points fall at 0, 0.25, 0.5, 0.75 and about 1.0, where
		// floating-point drift decides whether the last one is taken.
		while (distanceTravelled <= largestDistance) {
			// Current sample point in world coordinates
			trackedCoordinateX = originX + currentCoordinateX;
			trackedCoordinateY = originY + currentCoordinateY;
			trackedCoordinateZ = originZ + currentCoordinateZ;
			if ((IsSolidBlockCheckProcedure.execute(world, trackedCoordinateX, trackedCoordinateY, trackedCoordinateZ))) {
				rayHitSolid = false;
				break;
			} else {
				rayHitSolid = true;
			}
			currentCoordinateX += directionNormalizedX * step;
			currentCoordinateY += directionNormalizedY * step;
			currentCoordinateZ += directionNormalizedZ * step;
			// The distance is recomputed from the accumulated offset rather than counted in steps,
			// so rounding can shift the final sample.
			distanceTravelled = Math.sqrt(Math.pow(currentCoordinateX, 2) + Math.pow(currentCoordinateY, 2) + Math.pow(currentCoordinateZ, 2));
		}
		// True here means no sampled point was solid, so the line is clear.
		return rayHitSolid;
	}
}
