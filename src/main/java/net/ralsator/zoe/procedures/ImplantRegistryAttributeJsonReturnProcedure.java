/*
 * Builds one entry with the "attribute" and "amplifier" keys that the attribute procedure reads
 * from an implant file's array. A null attribute yields an empty object.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.JsonObject;

public class ImplantRegistryAttributeJsonReturnProcedure {
	public static JsonObject execute(double amplifier, String attribute) {
		if (attribute == null)
			return new JsonObject();
		JsonObject innerObject = new JsonObject();
		innerObject.addProperty("attribute", attribute);
		innerObject.addProperty("amplifier", amplifier);
		return innerObject;
	}
}
