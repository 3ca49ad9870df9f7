/*
 * Builds client-side tooltip lines for items in the zoe:implant tag while Screen.m_96637_() is
 * false. A stack with a positive zQuality is described from its JSON config, located through
 * ItemJsonFileReturnProcedure under ZoeModVariables.implantConfigPath. The config's enabled flag
 * picks between attribute, humanity and cooldown lines or a disabled notice, and a quality line
 * follows either way. A stack without a positive zQuality instead gets zQuality and zHumanity
 * written into its tag. Slot and lore lines are appended last in every case.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class ImplantTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		File getJSON = new File("");
		JsonArray getAttributeArray = new JsonArray();
		JsonObject tempJSONContainer = new JsonObject();
		JsonObject tempJSONArrayContainer = new JsonObject();
		double arbitraryCounter = 0;
		double arbitraryModifier = 0;
		String humanityDisplay = "";
		String qualityDisplay = "";
		String slotString = "";
		String amplifierDisplay = "";
		String tempTexting = "";
		String attribute = "";
		String cooldownDisplay = "";
		String lore = "";
		ItemStack tempStack = ItemStack.f_41583_;
		// Reads go through this copy, but the initialisation further down writes to the original
		// itemstack so the values stay on it.
		tempStack = itemstack.m_41777_();
		if (tempStack.m_204117_(ItemTags.create(new ResourceLocation("zoe:implant"))) && !Screen.m_96637_()) {
			// The lore key is the registry key with the zoe: prefix removed, so
			// zoe:example_implant looks up implant.zoe.lore.example_implant.
			lore = "\u00A77" + Component.m_237115_("implant.zoe.lore." + ForgeRegistries.ITEMS.getKey(tempStack.m_41720_()).toString().replace("zoe:", "")).getString();
			slotString = (("\u00A76" + Component.m_237115_("tooltip.zoe.implant.slot").getString()) + ": \u00A7r") + GetImplantSlotStringReturnProcedure.execute(tempStack);
			if (tempStack.m_41784_().m_128459_("zQuality") > 0) {
				getJSON = ItemJsonFileReturnProcedure.execute(tempStack, ZoeModVariables.implantConfigPath);
				if (getJSON.exists()) {
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(getJSON));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						// Lines are joined without separators before the whole text is parsed.
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						tempJSONContainer = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						// An empty file reads as null and fails as a malformed one does.
						if (tempJSONContainer == null)
							throw new JsonParseException("empty implant file: " + getJSON);
						getAttributeArray = tempJSONContainer.get("attributes").getAsJsonArray();
						// Quality prints with up to two decimals followed by a percent sign, so
						// 87.456 shows as 87.46%.
						qualityDisplay = (("\u00A76" + Component.m_237115_("tooltip.zoe.implant.quality").getString()) + ": \u00A7r"
								+ new DecimalFormat("##.##").format(tempStack.m_41784_().m_128459_("zQuality"))) + "\u00A7c%";
						if (tempJSONContainer.get("enabled").getAsBoolean()) {
							humanityDisplay = ("\u00A76" + Component.m_237115_("tooltip.zoe.implant.humanity").getString()) + ": \u00A7c-"
									+ Math.round(tempStack.m_41784_().m_128459_("zHumanity"));
							// zCooldown is divided by 20 to turn ticks into seconds, so a value of
							// 50 shows as 2.5s.
							cooldownDisplay = (("\u00A76" + Component.m_237115_("tooltip.zoe.implant.cooldown").getString()) + ": \u00A7r"
									+ new DecimalFormat("##.##").format(tempStack.m_41784_().m_128459_("zCooldown") / 20)) + "s";
							if (!getAttributeArray.isEmpty()) {
								// Per-attribute lines appear only while Screen.m_96639_() is true;
								// otherwise one hint line from tooltip.zoe.implant.advanced is
								// added.
								if (Screen.m_96639_()) {
									for (; (int) arbitraryCounter < getAttributeArray.size(); arbitraryCounter++) {
										tempJSONArrayContainer = getAttributeArray.get((int) arbitraryCounter).getAsJsonObject();
										// Each JSON amplifier is scaled by the multiplier that
										// ImplantQualityAttributeMultiplierProcedure derives from
										// zQuality, then printed with up to three decimals.
										arbitraryModifier = tempJSONArrayContainer.get("amplifier").getAsDouble()
												* ImplantQualityAttributeMultiplierProcedure.execute(tempStack.m_41784_().m_128459_("zQuality"));
										attribute = tempJSONArrayContainer.get("attribute").getAsString();
										if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 50)) {
											tempTexting = "\u00A7b\u00A7k";
										} else {
											tempTexting = "\u00A7b";
										}
										amplifierDisplay = new DecimalFormat("##.###").format(arbitraryModifier);
										tooltip.add(Component.m_237113_(tempTexting + "> " + attribute + " [" + amplifierDisplay + tempTexting + "] "));
									}
								} else {
									tooltip.add(Component.m_237113_("\u00A77\u00A7o" + Component.m_237115_("tooltip.zoe.implant.advanced").getString()));
								}
							}
							// humanityDisplay is always set in this branch, so the humanity line
							// is always added; the cooldown line follows only for a positive
							// zCooldown.
							if (!humanityDisplay.isEmpty()) {
								tooltip.add(Component.m_237113_(humanityDisplay));
								if (tempStack.m_41784_().m_128459_("zCooldown") > 0) {
									tooltip.add(Component.m_237113_(cooldownDisplay));
								}
							}
						} else {
							tooltip.add(Component.m_237113_("\u00A7c" + Component.m_237115_("tooltip.zoe.implant.disabled").getString()));
						}
						tooltip.add(Component.m_237113_(qualityDisplay));
					} catch (IOException | JsonParseException e) {
						e.printStackTrace();
					}
				} else {
					// A positive zQuality with no config file present gets a single error line.
					tooltip.add(Component.m_237113_("\u00A7c" + Component.m_237115_("tooltip.zoe.implant.error").getString()));
				}
			} else {
				// Values come from MaxImplantQualityReturnProcedure and
				// CybercraftImplantHumanityReturnProcedure; if the stored quality is positive,
				// later tooltips for this stack take the config branch.
				itemstack.m_41784_().m_128347_("zQuality", MaxImplantQualityReturnProcedure.execute(itemstack));
				itemstack.m_41784_().m_128347_("zHumanity", CybercraftImplantHumanityReturnProcedure.execute(itemstack));
			}
			tooltip.add(Component.m_237113_(slotString));
			tooltip.add(Component.m_237113_(lore));
		}
	}
}
