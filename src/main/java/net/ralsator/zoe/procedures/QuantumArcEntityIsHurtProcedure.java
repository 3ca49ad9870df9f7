/*
 * Always returns false; there is no input that could change the result.
 */
package net.ralsator.zoe.procedures;

public class QuantumArcEntityIsHurtProcedure {

	public static boolean execute() {
		return (false);
	}
}
