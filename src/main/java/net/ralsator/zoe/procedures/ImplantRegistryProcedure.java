package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.network.ZoeModVariables;

/**
 * Called by each implant's Register procedure at common setup. Writes the implant's JSON config
 * under <game dir>/config/zoe/implants with the keys its readers take, unless the file already
 * exists, so edits made by players are kept. maxQuality 0 leaves the configured maximum in force.
 */
public class ImplantRegistryProcedure {
	public static void execute(ItemStack implant, JsonArray attributes, double humanityScaling) {
		if (implant == null || attributes == null)
			return;
		File implantFile = new File("");
		JsonObject mainObj = new JsonObject();
		implantFile = ItemJsonFileReturnProcedure.execute(implant, ZoeModVariables.implantConfigPath);
		if (!implantFile.exists()) {
			try {
				implantFile.getParentFile().mkdirs();
				implantFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			mainObj.addProperty("enabled", true);
			mainObj.addProperty("maxQuality", 0);
			mainObj.addProperty("humanityScaling", humanityScaling);
			mainObj.add("attributes", attributes);
			// toJson(JsonElement) writes leniently, so an amplifier of Infinity is kept as Infinity
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(implantFile);
				fileWriter.write(mainGSONBuilderVariable.toJson(mainObj));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
