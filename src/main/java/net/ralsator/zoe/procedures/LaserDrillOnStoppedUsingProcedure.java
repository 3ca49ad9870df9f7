/*
 * Offers a static execute hook that takes no arguments and performs no action.
 */
package net.ralsator.zoe.procedures;

public class LaserDrillOnStoppedUsingProcedure {
	public static void execute() {
	}
}
