// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootDataManager;

/** A server with one level, the overworld, made with it. */
public abstract class MinecraftServer {
	private final GameRules gameRules = new GameRules();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final RecipeManager recipeManager = new RecipeManager();
	private final LootDataManager lootData = new LootDataManager();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Commands commands = new Commands();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

	protected MinecraftServer() {
		// Only the overworld exists; the real server also loads the nether and the end.
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public GameRules m_129900_() {
		return gameRules;
	}

	public RegistryAccess m_206579_() {
		return registryAccess;
	}

	public RecipeManager m_129894_() {
		return recipeManager;
	}

	public LootDataManager m_278653_() {
		return lootData;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public Commands m_129892_() {
		return commands;
	}

	/** One server tick: every level ticks. */
	public void m_5705_(BooleanSupplier hasTimeLeft) {
		// Only levels tick here; the real tick also runs players, connections and functions.
		for (ServerLevel level : levels.values())
			level.m_8793_(hasTimeLeft);
	}
}
