// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

public interface NeutralMob {
	/** setPersistentAngerTarget */
	void m_6925_(@Nullable UUID target);
}
