/*
 * Turns zQuality into a multiplier by dividing by ten, so a quality of 7 gives 0.7.
 */
package net.ralsator.zoe.procedures;

public class ImplantQualityAttributeMultiplierProcedure {
	public static double execute(double quality) {
		return quality / 10;
	}
}
