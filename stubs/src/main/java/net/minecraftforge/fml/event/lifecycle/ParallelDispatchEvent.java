// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	final List<Runnable> work = new ArrayList<>();

	/** Queued work runs on the main thread once every listener has had the event. */
	public void enqueueWork(Runnable runnable) {
		work.add(runnable);
	}

	public void runWork() {
		work.forEach(Runnable::run);
	}
}
