// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
	/** Sends changed slots to the client; the stand-in's client reads the same stacks. */
	public void m_38946_() {
	}
}
