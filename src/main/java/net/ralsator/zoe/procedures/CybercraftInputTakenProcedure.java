/*
 * When a player's f_36096_ is a Supplier returning a slot map, this calls m_5852_ with
 * ItemStack.f_41583_ on the slot under key 4, then calls m_38946_ on f_36096_.
 */
package net.ralsator.zoe.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class CybercraftInputTakenProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Any other shape of f_36096_ makes this do nothing.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
			((Slot) _slots.get(4)).m_5852_(ItemStack.f_41583_);
			_player.f_36096_.m_38946_();
		}
	}
}
