// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Goals by priority; each tick stops those that may not continue, starts those that may, and ticks the running ones. */
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void m_25363_(Goal goal) {
		goals.removeIf(e -> {
			if (e.goal == goal && e.running)
				goal.m_8041_();
			return e.goal == goal;
		});
	}

	public void m_25373_() {
		for (Entry e : new ArrayList<>(goals))
			if (e.running && !e.goal.m_8045_()) {
				e.running = false;
				e.goal.m_8041_();
			}
		for (Entry e : new ArrayList<>(goals))
			if (!e.running && e.goal.m_8036_()) {
				e.running = true;
				e.goal.m_8056_();
			}
		for (Entry e : new ArrayList<>(goals))
			if (e.running)
				e.goal.m_8037_();
	}

	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
