// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

/** Lets an explosion weigh blocks its own way; the stand-in's explosions use the blocks' resistance. */
public class ExplosionDamageCalculator {}
