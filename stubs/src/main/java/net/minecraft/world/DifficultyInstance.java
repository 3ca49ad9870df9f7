// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world;

/** The local difficulty handed to a mob's spawn; the mod only passes it on. */
public class DifficultyInstance {
}
