/*
 * Computes the quality an implant would be crafted at for the given entity, or uses override when
 * it is positive. The formula combines the entity's cybertechne with the zMaxQuality and zSawTier
 * tags already on the implant, so callers must write those first. The implant JSON is read only
 * when no override is given, and a missing file or a failed read leaves the raw quality at 0. A
 * null source returns 0; in every other case, NaN and any value below 1 are returned as 1.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.network.ZoeModVariables;

public class CybercraftingImplantQualityReturnProcedure {
		public static double execute(Entity source, ItemStack implant, double override) {
			if (source == null)
				return 0;
			File implantFile = new File("");
			JsonObject mainObj = new JsonObject();
			double maxImplantQual = 0;
			double qualityReturn = 0;
			double qualityCalc = 0;
			implantFile = ItemJsonFileReturnProcedure.execute(implant, ZoeModVariables.implantConfigPath);
			if (override <= 0) {
				if (implantFile.exists()) {
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						// The factor is 1 + c²/sqrt(c² + M²); cybertechne 10 and zMaxQuality 10
						// give 1 + 100/14.14 ≈ 8.07, and the factor approaches 1 + c as skill
						// outgrows the cap.
						qualityCalc = 1 + Math.pow((source.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne, 2) / Math
								.sqrt(Math.pow((source.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne, 2) + Math.pow(implant.m_41784_().m_128459_("zMaxQuality"), 2));
						// The factor is scaled by zSawTier and capped at zMaxQuality, so tier 2
						// turns 8.07 into 16.14, which is capped to 10; a zero tier gives 0, which
						// the return line raises to 1.
						qualityReturn = Math.min(implant.m_41784_().m_128459_("zMaxQuality"), qualityCalc * implant.m_41784_().m_128459_("zSawTier"));
					} catch (IOException | JsonParseException e) {
						e.printStackTrace();
					}
				} else if (implant.m_41720_() != ItemStack.f_41583_.m_41720_()) {
					ZoeMod.LOGGER.warn(Component.m_237115_("implant.zoe.no_json").getString() + " " + ForgeRegistries.ITEMS.getKey(implant.m_41720_()).toString());
				}
			} else {
				qualityReturn = override;
			}
			// NaN arises when cybertechne and zMaxQuality are both 0, since the factor then
			// divides 0 by 0; that case and any value under 1 become 1.
			return Double.isNaN(qualityReturn) ? 1 : Math.max(1, qualityReturn);
		}
	}
