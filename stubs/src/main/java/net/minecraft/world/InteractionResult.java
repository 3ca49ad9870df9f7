// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	CONSUME,
	CONSUME_PARTIAL,
	PASS,
	FAIL;

	/** SUCCESS on the client, CONSUME on the server. */
	public static InteractionResult m_19078_(boolean client) {
		return client ? SUCCESS : CONSUME;
	}
}
