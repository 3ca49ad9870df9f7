/*
 * Builds the JSON file for an item. The directory is the game dir with path appended directly, and
 * zoe:iron_subplating becomes zoe_iron_subplating.json. A null path returns an empty File.
 */
package net.ralsator.zoe.procedures;

import java.io.File;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemJsonFileReturnProcedure {
	public static File execute(ItemStack item, String path) {
		if (path == null)
			return new File("");
		File itemFile = new File("");
		itemFile = new File((FMLPaths.GAMEDIR.get().toString() + path), File.separator + (ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString().replace(":", "_")) + ".json");
		return itemFile;
	}
}
