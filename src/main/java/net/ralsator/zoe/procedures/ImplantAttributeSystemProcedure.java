/*
 * Sums attribute bonuses from every implant the entity carries, then adds or removes them as
 * attribute modifiers. Each implant stack is matched to a JSON file under the implant config path.
 * Each entry of the file's "attributes" array gives an attribute id and an "amplifier", which is
 * scaled by the stack's zQuality. Totals for the same attribute are merged, so each attribute gets
 * one ADDITION modifier. Every modifier uses one fixed UUID, which is how a call with apply false
 * finds them again.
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
import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantAttributeSystemProcedure {
	public static void execute(Entity entity, boolean apply) {
		if (entity == null)
			return;
		ItemStack implantStack = ItemStack.f_41583_;
		File implantFile = new File("");
		JsonArray jArray = new JsonArray();
		JsonObject jObject = new JsonObject();
		JsonObject jObject2 = new JsonObject();
		String attributename = "";
		String uuid = "";
		ArrayList arrayname = new ArrayList();
		ArrayList arrayamount = new ArrayList();
		double increment = 0;
		double amount = 0;
		double iterator = 0;
		// Removal looks modifiers up by this id, so it has to match the id used when applying.
		uuid = "eecb3dee-1220-486b-a27e-320e71c32c1d";
		for (double index0 = 0; index0 < ImplantVariableArrayProcedure.execute(entity).size(); index0++) {
			implantStack = GetImplantFromArrayProcedure.execute(entity, index0);
			implantFile = ItemJsonFileReturnProcedure.execute(implantStack, ZoeModVariables.implantConfigPath);
			if (implantFile.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(implantFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = br.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					br.close();
					// The file's lines are joined before parsing, and a file that parses to null
					// is skipped.
					jObject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					if (jObject == null)
						continue;
					jArray = jObject.get("attributes").getAsJsonArray();
					while (increment < jArray.size()) {
						jObject2 = jArray.get((int) increment).getAsJsonObject();
						attributename = jObject2.get("attribute").getAsString();
						// For example, amplifier 2 on a stack with zQuality 7 gives 2 × 0.7 = 1.4.
						amount = jObject2.get("amplifier").getAsDouble() * ImplantQualityAttributeMultiplierProcedure
								.execute(implantStack.m_41784_().m_128459_("zQuality"));
						// An entry is dropped if the entity has no instance of that attribute.
						if (entity instanceof LivingEntity _livEnt && _livEnt
								.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributename))) != null) {
							// arrayname holds each attribute id once, and arrayamount holds its
							// running total at the same index, so bonuses of 1.4 and 0.5 to one
							// attribute leave 1.9.
							if (arrayname.contains(attributename)) {
								while (iterator < arrayname.size()) {
									if ((arrayname.get((int) iterator) instanceof String _tagCollection
											? _tagCollection
											: "").equals(attributename)) {
										arrayamount.set((int) iterator, (arrayamount.get((int) iterator) instanceof Double _dblCollection
												? _dblCollection
												: 0) + amount);
										break;
									}
									iterator = iterator + 1;
								}
							} else {
								arrayname.add(attributename);
								arrayamount.add(amount);
							}
						}
						// The counters are declared once for the whole method, so they are reset
						// here before the next entry and the next file.
						iterator = 0;
						increment = increment + 1;
					}
					increment = 0;
				} catch (IOException | JsonParseException exception) {
					exception.printStackTrace();
				}
			} else {
				// A missing file is only logged when the stack's item differs from that of
				// ItemStack.f_41583_, which is the value implantStack starts with.
				if (implantStack.m_41720_() != ItemStack.f_41583_.m_41720_())
					ZoeMod.LOGGER.error("Implant file does not exist!");
			}
		}
		for (iterator = 0; iterator < arrayname.size(); iterator++) {
			attributename = (arrayname.get((int) iterator) instanceof String _tagCollection ? _tagCollection : "");
			amount = (arrayamount.get((int) iterator) instanceof Double _dblCollection ? _dblCollection : 0);
			// && binds tighter than ||, so gravity is skipped whatever its sign, while the three
			// movement attributes are skipped only when amount > 0.
			if (apply) {
				// in walk mode, gravity and positive movement bonuses are not applied
				if (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZoeModVariables.PlayerVariables()).walkMode
						&& (attributename.equals("forge:entity_gravity")
								|| (attributename.equals("minecraft:generic.movement_speed") || attributename.equals("forge:swim_speed")
										|| attributename.equals("forge:step_height_addition")) && amount > 0))
					continue;
				// A modifier is added only if none with this UUID exists, so repeated applies
				// don't stack. It also means a changed amount only takes effect after a removal.
				if (entity instanceof LivingEntity _livEnt && _livEnt
						.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributename)))
						.m_22111_(UUID.fromString(uuid)) == null)
					((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributename)))
							.m_22125_(new AttributeModifier(UUID.fromString(uuid), attributename + iterator, amount, AttributeModifier.Operation.ADDITION));
			} else {
				// Only attributes named by the implants currently present are cleared, each by the
				// shared UUID.
				if (entity instanceof LivingEntity _livEnt && _livEnt
						.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributename)))
						.m_22111_(UUID.fromString(uuid)) != null)
					((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attributename)))
							.m_22120_(UUID.fromString(uuid));
				if (entity instanceof LivingEntity _livEnt)
					_livEnt.m_21153_(_livEnt.m_21223_());
			}
		}
	}
}
