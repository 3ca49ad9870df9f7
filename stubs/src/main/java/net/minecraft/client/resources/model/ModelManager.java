// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.resources.model;

/** The baked block and item models; the stand-in bakes none. */
public class ModelManager {
}
