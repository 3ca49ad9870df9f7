// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	/**
	 * Never emptied here, unlike Forge, which drops a level's fake players when that level
	 * unloads.
	 */
	private static final Map<ServerLevel, FakePlayer> MINECRAFT = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return MINECRAFT.computeIfAbsent(level, l -> new FakePlayer(l, "[Minecraft]"));
	}
}
