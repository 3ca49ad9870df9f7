/*
 * Checks an item stack against an implant slot index and returns false only when three conditions
 * hold: the stack carries the item tag named for that slot index, its zQuality is above 0, and its
 * JSON config has enabled set to true. Every other case returns true. That includes a missing
 * config file, a read or parse error, and the case where the m_5776_ check on the level skips the
 * whole block.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantEquipRequirementReturnProcedure {
	public static boolean execute(LevelAccessor world, ItemStack itemstack, double slot) {
		File implantFile = new File("");
		JsonObject mainObj = new JsonObject();
		boolean implantEnabled = false;
		if (!world.m_5776_()) {
			implantFile = ItemJsonFileReturnProcedure.execute(itemstack, ZoeModVariables.implantConfigPath);
			// A missing config file is logged and yields true without checking the tag or the
			// quality.
			if (!implantFile.exists()) {
				ZoeMod.LOGGER.error("Could not equip implant: JSON file does not exist!");
				return true;
			}
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// Unlike the display tick, a missing enabled key counts as disabled here, which
				// leads to true.
				implantEnabled = mainObj != null && mainObj.has("enabled") && mainObj.get("enabled").getAsBoolean();
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
			// The tag name from ImplantTagByIndexReturnProcedure is lowercased with
			// Locale.ENGLISH, because resource locations only accept lowercase, and the result
			// does not depend on the default locale. A stack with no zQuality reads as 0 and
			// fails.
			if (itemstack.m_204117_(ItemTags.create(new ResourceLocation((ImplantTagByIndexReturnProcedure.execute(slot)).toLowerCase(Locale.ENGLISH)))) && itemstack.m_41784_().m_128459_("zQuality") > 0 && implantEnabled == true) {
				return false;
			}
		}
		return true;
	}
}
