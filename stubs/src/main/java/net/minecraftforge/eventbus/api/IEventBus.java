// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class takes its static @SubscribeEvent methods, an object its instance ones. */
	void register(Object target);

	/** Calls every listener of the event's type and its supertypes; true when the event ends cancelled. */
	boolean post(Event event);
}
