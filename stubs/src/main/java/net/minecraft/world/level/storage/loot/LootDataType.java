// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.function.Function;

import com.google.gson.JsonObject;

/** A kind of loot data: the folder its JSON files sit in under data/<namespace>/ and how one is read. */
public class LootDataType<T> {
	public static final LootDataType<LootTable> f_278413_ = new LootDataType<>("loot_tables", LootTable::new);

	final String directory;
	final Function<JsonObject, T> parser;

	private LootDataType(String directory, Function<JsonObject, T> parser) {
		this.directory = directory;
		this.parser = parser;
	}
}
