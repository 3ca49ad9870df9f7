// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A loot table's plain form: pools with rolls and bonus_rolls, weighted minecraft:item and minecraft:empty entries,
 * the minecraft:set_count function and the minecraft:random_chance and minecraft:killed_by_player conditions.
 * Other entry types and functions add nothing; other conditions pass.
 */
public class LootTable {
	private final JsonArray pools;

	LootTable(JsonObject json) {
		this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
	}

	public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
		ObjectArrayList<ItemStack> drops = new ObjectArrayList<>();
		RandomSource random = params.level.f_46441_;
		for (JsonElement element : pools) {
			JsonObject pool = element.getAsJsonObject();
			if (!passes(pool, params, random))
				continue;
			float bonus = pool.has("bonus_rolls") ? pool.get("bonus_rolls").getAsFloat() : 0.0F;
			int rolls = count(pool.get("rolls"), random) + (int) Math.floor(bonus * params.luck);
			for (int roll = 0; roll < rolls; roll++) {
				JsonObject entry = pick(pool.getAsJsonArray("entries"), params, random);
				if (entry != null && entry.get("type").getAsString().equals("minecraft:item")) {
					ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())));
					// Only the entry's own functions apply. Minecraft also applies a pool's
					// "functions" to each item that pool gives; this stub ignores them.
					for (JsonElement function : array(entry, "functions")) {
						JsonObject f = function.getAsJsonObject();
						if (f.get("function").getAsString().equals("minecraft:set_count") && passes(f, params, random))
							stack.m_41764_(count(f.get("count"), random));
					}
					// A set_count above the item's stack limit stays one oversized stack here.
					// Minecraft splits it into stacks no larger than the limit.
					if (!stack.m_41619_())
						drops.add(stack);
				}
			}
		}
		return drops;
	}

	private static JsonObject pick(JsonArray entries, LootParams params, RandomSource random) {
		List<JsonObject> candidates = new ArrayList<>();
		List<Integer> weights = new ArrayList<>();
		int total = 0;
		for (JsonElement element : entries) {
			JsonObject entry = element.getAsJsonObject();
			int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
			int quality = entry.has("quality") ? entry.get("quality").getAsInt() : 0;
			weight = Math.max((int) Math.floor(weight + quality * params.luck), 0);
			if (weight > 0 && passes(entry, params, random)) {
				candidates.add(entry);
				weights.add(weight);
				total += weight;
			}
		}
		if (total == 0)
			return null;
		int chosen = random.m_188503_(total);
		for (int i = 0; i < candidates.size(); i++) {
			chosen -= weights.get(i);
			if (chosen < 0)
				return candidates.get(i);
		}
		return null;
	}

	private static boolean passes(JsonObject holder, LootParams params, RandomSource random) {
		for (JsonElement element : array(holder, "conditions")) {
			JsonObject condition = element.getAsJsonObject();
			switch (condition.get("condition").getAsString()) {
				// Looting is ignored: random_chance_with_looting rolls only its base chance.
				// Minecraft adds looting_multiplier times the killer's looting level.
				case "minecraft:random_chance", "minecraft:random_chance_with_looting" -> {
					if (random.m_188501_() >= condition.get("chance").getAsFloat())
						return false;
				}
				case "minecraft:killed_by_player" -> {
					if (!params.params.containsKey(LootContextParams.f_81456_))
						return false;
				}
				default -> {
				}
			}
		}
		return true;
	}

	/** A number provider read as an int: a constant, or a uniform range {min, max} (inclusive). */
	private static int count(JsonElement value, RandomSource random) {
		if (value.isJsonPrimitive())
			return (int) Math.floor(value.getAsFloat());
		JsonObject range = value.getAsJsonObject();
		int min = (int) Math.floor(range.get("min").getAsFloat());
		int max = (int) Math.floor(range.get("max").getAsFloat());
		return max <= min ? min : min + random.m_188503_(max - min + 1);
	}

	private static JsonArray array(JsonObject holder, String key) {
		return holder.has(key) ? holder.getAsJsonArray(key) : new JsonArray();
	}
}
