/*
 * Sets the software slot of each entity chosen by "name" to the item given in the "item" argument.
 * The item must carry the zoe:software tag, and it is checked before any selector is resolved. The
 * item stack is read from the argument again at every use rather than kept in a local: for the
 * check, for each target's slot, and for each message. Messages go only to Player recipients, only
 * while GameRules.f_46144_ is on, and the sender's summary reports either a count or one target's
 * name.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeSoftwareEquipCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String actionFeedback = "";
		double targets = 0;
		// Because this check comes first, an untagged item is rejected without ever resolving the
		// selector, so a bad selector goes unreported in that case.
		if (ItemArgument.m_120963_(arguments, "item").m_120979_().m_7968_().m_204117_(ItemTags.create(new ResourceLocation("zoe:software")))) {
			try {
				for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
					{
						// Each target's slot gets the result of its own call on the argument
						// rather than one stack shared across targets.
						final ItemStack _setstack = ItemArgument.m_120963_(arguments, "item").m_120979_().m_7968_();
						// Entities without the capability are left unchanged but still raise the
						// target count.
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.software = _setstack;
							capability.syncPlayerVariables(target);
						});
					}
					if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
						if (target instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Your Software was set to §a" + ItemArgument.m_120963_(arguments, "item").m_120979_().m_7968_().m_41611_().getString()), false);
					}
					actionFeedback = target.m_5446_().getString();
					targets += 1;
				}
			} catch (CommandSyntaxException e) {
				e.printStackTrace();
				return;
			}
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
				// With three targets the sender sees "Equipped §a" plus the item name and " for 3
				// players"; the count comes from Math.round on the double counter.
				if (targets > 1) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Equipped §a" + ItemArgument.m_120963_(arguments, "item").m_120979_().m_7968_().m_41611_().getString() + " for " + Math.round(targets) + " players"), false);
				} else {
					// When one target matches the sender's display name, no summary is sent, since
					// that player already got the per-target notice.
					if (!actionFeedback.equals(entity.m_5446_().getString())) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Set " + actionFeedback + "'s Software to §a" + ItemArgument.m_120963_(arguments, "item").m_120979_().m_7968_().m_41611_().getString()), false);
					}
				}
			}
		} else {
			// A failed tag check only tells a Player sender; a non-player sender gets no feedback
			// and nothing is equipped.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§cItem is not Software!"), false);
		}
	}
}
