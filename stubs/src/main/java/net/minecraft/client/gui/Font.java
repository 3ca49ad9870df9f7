// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

/** The game's font; the stand-in draws nothing. */
public class Font {
}
