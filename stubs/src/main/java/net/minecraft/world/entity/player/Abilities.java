// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	/** invulnerable, flying, mayfly, instabuild */
	public boolean f_35934_;
	public boolean f_35935_;
	public boolean f_35936_;
	public boolean f_35937_;
}
