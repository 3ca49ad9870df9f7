/*
 * Always returns 1.0; it takes no input and reads no state.
 */
package net.ralsator.zoe.procedures;

public class FyberSizeReturnProcedure {
	public static double execute() {
		double test = 0;
		test = 1;
		return test;
	}
}
