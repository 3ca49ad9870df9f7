// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.screens;

public abstract class Screen {
	/** Modifier keys held on the keyboard; the launcher or a test sets them. */
	public static boolean controlHeld, shiftHeld, altHeld;

	public static boolean m_96637_() {
		return controlHeld;
	}

	public static boolean m_96638_() {
		return shiftHeld;
	}

	public static boolean m_96639_() {
		return altHeld;
	}
}
