// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** One player's progress on one advancement: which criteria are granted. */
public class AdvancementProgress {
	private final String[][] requirements;
	private final Set<String> granted = new LinkedHashSet<>();

	public AdvancementProgress(String[][] requirements) {
		this.requirements = requirements;
	}

	public boolean m_8193_() {
		if (requirements.length == 0)
			return false;
		for (String[] group : requirements)
			if (Arrays.stream(group).noneMatch(granted::contains))
				return false;
		return true;
	}

	/** Grants a criterion; false if it is not one of this advancement's or is already granted. */
	public boolean m_8196_(String criterion) {
		for (String[] group : requirements)
			if (Arrays.asList(group).contains(criterion))
				return granted.add(criterion);
		return false;
	}

	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>();
		for (String[] group : requirements)
			for (String criterion : group)
				if (!granted.contains(criterion) && !remaining.contains(criterion))
					remaining.add(criterion);
		return remaining;
	}
}
