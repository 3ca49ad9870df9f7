/*
 * Holds a no-argument execute with an empty body, so calling it changes nothing.
 */
package net.ralsator.zoe.procedures;

public class CarbonsteelDrillOnPlayerStoppedUsingProcedure {
	public static void execute() {
	}
}
