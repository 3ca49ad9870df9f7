/*
 * Computes an implant's humanity cost from three inputs: its JSON config file (found by
 * ItemJsonFileReturnProcedure under implantConfigPath), its stored zQuality and the configured
 * HUMANITYSCALING. It returns 0 when the file is missing, blank or unreadable.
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
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.network.ZoeModVariables;

public class CybercraftImplantHumanityReturnProcedure {
	public static double execute(ItemStack implant) {
		File implantFile = new File("");
		JsonObject mainObj = new JsonObject();
		double humanityReturn = 0;
		implantFile = ItemJsonFileReturnProcedure.execute(implant, ZoeModVariables.implantConfigPath);
		if (implantFile.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// Gson yields null for blank file content, which leaves the cost at 0.
				if (mainObj == null)
					return humanityReturn;
				// Rounded up: zQuality 16 gives 16^0.75 = 8, times a humanityScaling of 1.5 is 12,
				// and times a config scale of 1.1 is 13.2, which is returned as 14.
				humanityReturn = Math.ceil((Math.pow((implant.m_41784_().m_128459_("zQuality")), 0.75) * mainObj.get("humanityScaling").getAsDouble()) * (double) ZoeConfigConfiguration.HUMANITYSCALING.get());
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
		} else if (!(implant.m_41720_() == ItemStack.f_41583_.m_41720_()) ){
			ZoeMod.LOGGER.warn("Implant file does not exist! (/config/zoe/implants)");
		}
		return humanityReturn;
	}
}
