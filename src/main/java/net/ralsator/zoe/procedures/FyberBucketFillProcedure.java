/*
 * Turns a right-click on a FyberEntity into a filled FYBER_BUCKET. The entity's health, colour and
 * seven stat bonuses are copied into the bucket's tag, the entity is removed on the non-client
 * side, and the bucket replaces or joins the held item. Whether a fill is allowed depends on which
 * of Items.f_42446_ and f_42447_ is held, whether the target stands in a source fluid, and the
 * game mode of the clicked entity. A successful fill cancels or denies the event, and the tag keys
 * written here are the ones FyberBucketEmptyProcedure reads back.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FyberBucketFillProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Returns early when the event's hand differs from the one the player's m_7655_ gives.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The clicked entity becomes entity and the player becomes sourceentity; the event's
		// position is what the source-fluid checks below read.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getTarget(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Either entity being null stops the call before any item or world change.
		if (entity == null || sourceentity == null)
			return;
		ItemStack heldItem = ItemStack.f_41583_;
		boolean canFill = false;
		// The main-hand item is used when it is f_42446_ or f_42447_. Otherwise the off-hand item
		// is used even if it matches neither, which leaves canFill false unless the game-mode
		// branch applies.
		heldItem = (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != Items.f_42446_ && (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != Items.f_42447_
				? sourceentity instanceof LivingEntity _entOffhand ? _entOffhand.m_21206_() : ItemStack.f_41583_
				: sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_;
		// When the target's m_20072_ holds and the fluid state at the position reports m_76170_,
		// either accepted item allows the fill.
		if (entity.m_20072_() && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60819_().m_76170_()) {
			canFill = heldItem.m_41720_() == Items.f_42446_ || heldItem.m_41720_() == Items.f_42447_;
		} else if (new Object() {
			// A ServerPlayer is judged by its game-mode field. On the client side a Player is
			// looked up in the connection's player info by profile id, and a missing entry counts
			// as not creative; any other entity gives false.
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				} else if (ent.m_9236_().m_5776_() && ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			// When checkGamemode accepts the clicked entity, the fill is allowed whatever is held.
			canFill = true;
		} else {
			// Otherwise only f_42447_ in the chosen hand allows it; f_42446_ does not.
			canFill = heldItem.m_41720_() == Items.f_42447_;
		}
		// Both an allowed fill and a FyberEntity target are needed before the event or anything
		// else is touched.
		if ((canFill && entity instanceof FyberEntity)) {
			// A cancelable event is cancelled; otherwise one that has a result is set to DENY, and
			// a null event skips both.
			if (event != null && event.isCancelable()) {
				event.setCanceled(true);
			} else if (event != null && event.hasResult()) {
				event.setResult(Event.Result.DENY);
			}
			// From here on heldItem holds the new filled bucket, not the item the player is
			// holding.
			heldItem = new ItemStack(ZoeModItems.FYBER_BUCKET.get());
			(heldItem).m_41784_().m_128347_("zFyberHealth", (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
			(heldItem).m_41784_().m_128359_("zFyberColor", (entity instanceof FyberEntity _datEntGetS ? _datEntGetS.m_20088_().m_135370_(FyberEntity.DATA_color) : ""));
			(heldItem).m_41784_().m_128347_("zFyberPlating", ((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22135_() - ((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberDmg", ((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22135_() - ((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberMove", ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22135_() - ((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberKB", ((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22135_() - ((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberArmor", ((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22135_() - ((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberSwim", ((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_() - ((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22115_());
			(heldItem).m_41784_().m_128347_("zFyberVolt", ((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22135_() - ((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22115_());
			// The source-fluid test repeats after the tag is built. On success, the block at the
			// position becomes Blocks.f_50016_'s default state with flag 3, and on a Level its
			// neighbours are notified through m_46672_ with the block now there.
			if (entity.m_20072_() && world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60819_().m_76170_()) {
				world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
				if (world instanceof Level _level)
					_level.m_46672_(BlockPos.m_274561_(x, y, z), _level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
			}
			// m_146870_ runs only where the target's level is not client side.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
			// The main hand gets the filled bucket when it holds one of the two accepted items,
			// matching the choice of heldItem above. Otherwise the off hand gets it.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42446_ || (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42447_) {
				if (sourceentity instanceof LivingEntity _entity) {
					// The copy is set to count 1. A held stack of several items loses one, and the
					// filled bucket goes to the inventory or is dropped.
					ItemStack _setstack = (heldItem).m_41777_();
					_setstack.m_41764_(1);
					ItemStack _mainStack = _entity.m_21205_();
					// Holding 3 of the item leaves 2 in the hand and passes the bucket to
					// ItemHandlerHelper.giveItemToPlayer; holding 1 swaps it for the bucket
					// directly.
					if (_mainStack.m_41613_() > 1) {
						_mainStack.m_41774_(1);
						if (_entity instanceof Player _givePlayer)
							ItemHandlerHelper.giveItemToPlayer(_givePlayer, _setstack);
					} else
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			} else {
				// The off hand is replaced outright with the one-item copy, with no stack-count
				// check.
				if (sourceentity instanceof LivingEntity _entity) {
					ItemStack _setstack = (heldItem).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// m_21011_ gets the hand that received the bucket and true, as in the main-hand
				// branch.
				if (sourceentity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.OFF_HAND, true);
			}
		}
	}
}
