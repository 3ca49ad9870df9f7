/*
 * Provides a static, argument-free execute method that sets up an empty integer list and a zero
 * counter, and returns nothing.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

public class ContainmentFrameNeighbourBlockChangesProcedure {
	
	public static void execute() {
		List<Integer> neighbours = new ArrayList<>();
		double i = 0;
	}
}
