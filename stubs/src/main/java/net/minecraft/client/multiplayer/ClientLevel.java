// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

/** The client's copy of a level; registries and recipes are those the server sent (the integrated server's). */
public class ClientLevel extends Level {
	private final RegistryAccess registries;
	private final RecipeManager recipes;

	public ClientLevel(ResourceKey<Level> dimension, LevelData levelData, RegistryAccess registries, RecipeManager recipes) {
		super(true, dimension, levelData);
		this.registries = registries;
		this.recipes = recipes;
	}

	@Override
	public RegistryAccess m_9598_() {
		return registries;
	}

	@Override
	public RecipeManager m_7465_() {
		return recipes;
	}
}
