// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.commands;

/** What argument types (such as items) read their registries from; the stand-in's arguments read Forge's registries. */
public interface CommandBuildContext {
}
