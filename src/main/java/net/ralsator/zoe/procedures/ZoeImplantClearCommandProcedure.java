/*
 * Operator command that empties every implant slot of each entity chosen by the "name" selector.
 * It works through the player-variables capability, setting implant0 to implant17 to
 * ItemStack.f_41583_ and hasImplant to false, and syncing after each write. Before any slot is
 * touched, ImplantAttributeSystemProcedure.execute(target, false) runs for that target. Each
 * target gets a chat notice, and the sender gets a summary; both are sent only while the
 * GameRules.f_46144_ rule is on. A sender who fails m_20310_(4) gets only the permission message,
 * and no selector is resolved.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeImplantClearCommandProcedure {
	/**
	 * The entity here is the command sender, not a target; a null sender makes the command a
	 * silent no-op.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String techneFeedback = "";
		// Overwritten for each target, so after the loop it holds the display name of the last
		// target processed; only the single-target summary uses it.
		String actionFeedback = "";
		// Counts every selected entity, including ones without the capability whose slots were
		// never written; Math.round turns it back into a whole number for the message.
		double targets = 0;
		// The level-4 gate covers target resolution as well, so an unpermitted sender never causes
		// any entity to be looked up or changed.
		if (entity.m_20310_(4)) {
			try {
				// Resolving the selector can throw CommandSyntaxException; the catch below then
				// returns before any summary. This happens only before the first target is
				// processed, so no target is half-cleared.
				for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
					// This runs while the implant slots still hold their stacks; moving it below
					// the writes would make it see the emptied slots instead.
					ImplantAttributeSystemProcedure.execute(target, false);
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						// ifPresent skips entities that lack the capability without error. Each of
						// the nineteen blocks per target syncs on its own, so a target is synced
						// nineteen times.
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant0 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant1 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant2 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant3 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant4 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant5 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant6 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant7 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant8 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant9 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant10 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant11 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant12 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant13 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant14 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant15 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant16 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						final ItemStack _setstack = ItemStack.f_41583_;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.implant17 = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					{
						// hasImplant is set last, after all eighteen slots are empty.
						boolean _setval = false;
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.hasImplant = _setval;
							capability.syncPlayerVariables(target);
						});
					}
					// Only Player targets are told, and only when their level's m_5776_() is
					// false, so the notice is never shown on that side.
					if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
						if (target instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Your implants were cleared"), false);
					}
					actionFeedback = target.m_5446_().getString();
					targets += 1;
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
				return;
			}
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
				// More than one target gives a count summary: with three targets the message is
				// "Cleared implants for 3 players", even if some of them are not players.
				if (targets > 1) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Cleared implants for " + Math.round(targets) + " players"), false);
				} else {
					// With zero or one target, the named summary is skipped when the target's
					// display name equals the sender's. A player clearing themselves therefore
					// sees only the "Your implants were cleared" notice.
					if (!actionFeedback.equals(entity.m_5446_().getString())) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Cleared all implants for " + actionFeedback), false);
					}
				}
			}
		} else {
			// An unpermitted non-player sender gets no message at all.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§cYou do not have permission to execute this command"), false);
		}
	}
}
