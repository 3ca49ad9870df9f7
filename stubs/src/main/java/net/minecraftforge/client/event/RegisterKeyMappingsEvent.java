// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus while the client starts: mods add their key mappings to the game's options. */
public class RegisterKeyMappingsEvent extends Event {
	/** the game's key mappings */
	public static final List<KeyMapping> MAPPINGS = new ArrayList<>();

	public void register(KeyMapping key) {
		MAPPINGS.add(key);
	}
}
