// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
	public static final LootContextParamSet f_81410_ = new LootContextParamSet();
}
