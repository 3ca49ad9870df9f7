/*
 * Operator command that makes one implant item from the "implant" item argument and gives it to
 * the sender. It first checks that the item carries the zoe:implant tag. It then stores zQuality,
 * computed from the "quality" argument by CybercraftingImplantQualityReturnProcedure, and
 * zHumanity, from CybercraftImplantHumanityReturnProcedure, as doubles in the stack's tag, and
 * hands a one-count copy to a Player sender.
 */
package net.ralsator.zoe.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

public class ZoeImplantGenerateCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// This initial value is replaced on the permitted path before it is ever read.
		ItemStack chosenImplant = ItemStack.f_41583_;
		if (entity.m_20310_(4)) {
			chosenImplant = ItemArgument.m_120963_(arguments, "implant").m_120979_().m_7968_();
			// Tagged items only; any other item gets the "not an implant" message and no tag data
			// is written.
			if (chosenImplant.m_204117_(ItemTags.create(new ResourceLocation("zoe:implant")))) {
				(chosenImplant.m_41784_()).m_128347_("zQuality", CybercraftingImplantQualityReturnProcedure.execute(entity, chosenImplant, DoubleArgumentType.getDouble(arguments, "quality")));
				(chosenImplant.m_41784_()).m_128347_("zHumanity", CybercraftImplantHumanityReturnProcedure.execute(chosenImplant));
				if (entity instanceof Player _player) {
					// The copy's count is forced to 1, so exactly one implant is given. A
					// non-Player sender still has the tags computed but receives nothing and sees
					// no message.
					ItemStack _setstack = chosenImplant.m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Generated implant: §a" + chosenImplant.m_41611_().getString()), false);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("§cItem is not an implant!"), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("§cYou do not have permission to execute this command"), false);
		}
	}
}
