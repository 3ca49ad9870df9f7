/*
 * Copies the stack held by the command's entity into the software field of each selected entity's
 * player-variables capability, but only when that stack carries the zoe:software item tag. Each
 * target is synced and, when the checked game rule is on, told which item it received. The loop
 * also keeps the last target's name and a running count, which feed a summary sent to the source
 * afterwards. SoftwareOnDeathProcedure then runs on the source. A selector error or an untagged
 * stack ends with a red chat line instead.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class ZoeSoftwareEquipHandCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String text = "";
		double targets = 0;
		ItemStack equipped = ItemStack.f_41583_;
		// Entities that are not LivingEntity fall back to the empty stack instead of a held item.
		equipped = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_;
		// The tag key is rebuilt from the string on every call, and only stacks inside that tag
		// reach the loop.
		if (equipped.m_204117_(ItemTags.create(new ResourceLocation("zoe:software")))) {
			try {
				for (Entity target : EntityArgument.m_91461_(arguments, "name")) {
					{
						// Every target gets its own copy of the held stack. Targets without the
						// player-variables capability are skipped here but are still named and
						// counted below.
						ItemStack itemstack = equipped.m_41777_();
						target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((ZoeModVariables.PlayerVariables) capability).software = itemstack;
							((ZoeModVariables.PlayerVariables) capability).syncPlayerVariables(target);
						});
					}
					// Per-target feedback shares its game-rule gate with the summary below, and is
					// only shown to players on the server side.
					if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
						{
							Entity _ent = target;
							if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(
										Component.m_237113_("Your Software was set to §a" + equipped.m_41611_().getString()),
										false);
						}
					}
					// Only the last target's name survives the loop; it is what the single-target
					// message prints.
					text = target.m_5446_().getString();
					targets = targets + 1;
				}
			} catch (CommandSyntaxException e) {
				// A selector failure returns here, so neither the summary nor
				// SoftwareOnDeathProcedure runs.
				e.printStackTrace();
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("§c" + e.getMessage()), false);
				}
				return;
			}
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
				// Example: three selected players give "Equipped §a<item> for 3 players". With one
				// target, the named line is skipped when that target's name equals the source's,
				// so a player equipping themselves sees only the per-target message.
				if (targets > 1) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Equipped §a" + equipped.m_41611_().getString() + " for " + Math.round(targets) + " players"),
									false);
					}
				} else if (!text.equals(entity.m_5446_().getString())) {
					{
						Entity _ent = entity;
						if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(
									"Set " + text + "'s" + " Software" + " to §a" + equipped.m_41611_().getString()), false);
					}
				}
			}
			// Runs on the command source, not on the targets, and only after the tag check passed
			// and the selector resolved.
			SoftwareOnDeathProcedure.execute(entity);
		} else {
			{
				Entity _ent = entity;
				if (_ent instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("§cItem is not Software!"), false);
			}
		}
	}
}
