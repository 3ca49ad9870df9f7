// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when an entity is added to a level; cancelled, it is not added. */
@Cancelable
public class EntityJoinLevelEvent extends EntityEvent {
	private final Level level;

	public EntityJoinLevelEvent(Entity entity, Level level) {
		super(entity);
		this.level = level;
	}

	public Level getLevel() {
		return level;
	}
}
