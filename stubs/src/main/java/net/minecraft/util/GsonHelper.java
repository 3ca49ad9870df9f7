// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
	public static JsonObject m_13930_(JsonObject json, String member) {
		JsonElement element = json.get(member);
		// A member of the wrong type also gets this "Missing" message; the game says "Expected ...
		// to be" for it.
		if (element == null || !element.isJsonObject())
			throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
		return element.getAsJsonObject();
	}

	public static JsonArray m_13933_(JsonObject json, String member) {
		JsonElement element = json.get(member);
		if (element == null || !element.isJsonArray())
			throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonArray");
		return element.getAsJsonArray();
	}
}
