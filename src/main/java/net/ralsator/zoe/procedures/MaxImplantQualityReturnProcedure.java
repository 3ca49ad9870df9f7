/*
 * Returns the maximum quality for an implant item, read from that implant's JSON file.
 * ItemJsonFileReturnProcedure resolves the file under ZoeModVariables.implantConfigPath. If the
 * file exists, its whole text is read, parsed with Gson, and its maxQuality value is used. If that
 * value is not positive, the configured MAXIMPLANTQUALITY is used instead.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.network.ZoeModVariables;

public class MaxImplantQualityReturnProcedure {
	public static double execute(ItemStack implant) {
		// This 0 is returned when the file does not exist, when parsing yields null (for example
		// an empty file), or when reading or parsing throws.
		double maxImplantQual = 0;
		File implantFile = new File("");
		JsonObject mainObj = new JsonObject();
		implantFile = ItemJsonFileReturnProcedure.execute(implant, ZoeModVariables.implantConfigPath);
		if (implantFile.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					// Lines are joined without separators, which JSON tolerates because line
					// breaks there are only whitespace.
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				if (mainObj == null) {
					return maxImplantQual;
				}
				// a non-positive value in the file falls back to the configured maximum
				if (mainObj.get("maxQuality").getAsDouble() > 0) {
					maxImplantQual = mainObj.get("maxQuality").getAsDouble();
				} else {
					maxImplantQual = ZoeConfigConfiguration.MAXIMPLANTQUALITY.get();
				}
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
		}
		return maxImplantQual;
	}
}
