/*
 * Lets an owner switch an owned entity between the default and wander commands by sneaking and
 * right-clicking it. The command is stored as the zOwnerCommand string in the entity's persistent
 * data, and the owner sees the new command's translated name on the action bar.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CycleOwnerCommandOnRightClickProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Skips the interaction for the hand the player is not using, so one click is handled once
		// rather than once per hand.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getTarget(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Acts only on the server, while the player sneaks, and only for the owner that
		// GetOwnerProcedure returns.
		if ((!world.m_5776_() && sourceentity.m_6144_() && IsOwnedProcedure.execute(world, entity) && sourceentity == GetOwnerProcedure.execute(world, entity))) {
			// An unset command counts as default, so the first click switches it to wander.
			if ((entity.getPersistentData().m_128461_("zOwnerCommand")).isEmpty())
				entity.getPersistentData().m_128359_("zOwnerCommand", "default");
			// Any value other than default or wander is left as it is.
			if ((entity.getPersistentData().m_128461_("zOwnerCommand")).equals("default"))
				entity.getPersistentData().m_128359_("zOwnerCommand", "wander");
			else if ((entity.getPersistentData().m_128461_("zOwnerCommand")).equals("wander"))
				entity.getPersistentData().m_128359_("zOwnerCommand", "default");
			if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("entity.zoe.owned." + entity.getPersistentData().m_128461_("zOwnerCommand")).getString()), true);
		}
	}
}
