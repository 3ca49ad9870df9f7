// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys.shapes;

/** Who a shape is asked for; the stand-in's shapes never depend on it. */
public interface CollisionContext {
}
