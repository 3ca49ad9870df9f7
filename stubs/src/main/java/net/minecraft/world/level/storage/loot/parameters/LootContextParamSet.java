// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

/** Which parameters a kind of loot roll takes; the stand-in does not check them. */
public class LootContextParamSet {}
