// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

/** A player's attack on an entity, posted before the game acts on it; cancelling stops the attack. */
@Cancelable
public class AttackEntityEvent extends PlayerEvent {
	private final Entity target;

	public AttackEntityEvent(Player player, Entity target) {
		super(player);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
