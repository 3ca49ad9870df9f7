/*
 * The scale swings between -5 and 5 as age grows; age 0 gives 0, and about 7.85 gives 5.
 */
package net.ralsator.zoe.procedures;

public class RedlightParticleParticleVisualScaleProcedure {

	public static double execute(double age) {
		return (double) ((double) ((Math.sin((age / 5))) * 5));
	}
}
