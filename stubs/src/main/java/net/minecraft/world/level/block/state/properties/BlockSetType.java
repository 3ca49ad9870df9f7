// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.state.properties;

/** Picks a door's or trapdoor's sounds and whether a hand opens it. */
public record BlockSetType(String name, boolean canOpenByHand) {
	public static final BlockSetType f_271198_ = new BlockSetType("oak", true);
}
