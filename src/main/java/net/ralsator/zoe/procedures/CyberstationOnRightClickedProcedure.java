/*
 * Handles a right-click on the cyberstation block. It records the clicked block state in the
 * player's capability data and, for server players, opens the CybercraftInterface menu bound to
 * that block's position. The capability is updated and synced before the screen opens. The
 * position reaches the menu both through the buffer written in m_7208_ and through the position
 * passed to NetworkHooks.openScreen.
 */
package net.ralsator.zoe.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.ralsator.zoe.network.ZoeModVariables;
import net.ralsator.zoe.world.inventory.CybercraftInterfaceMenu;

public class CyberstationOnRightClickedProcedure {
	public static InteractionResult execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return InteractionResult.PASS;
		double maxQual = 0;
		BlockState newState = blockstate;
		{
			// ifPresent skips entities that lack the capability, so only holders of it get
			// currentCyberstation stored and synced.
			entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.currentCyberstation = newState;
				capability.syncPlayerVariables(entity);
			});
		}
		// Client-side players skip the screen, which is opened only from the server side.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("CybercraftInterface");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new CybercraftInterfaceMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// SUCCESS is returned for any non-null entity on either side, whether or not a menu was
		// opened.
		return InteractionResult.SUCCESS;
	}
}
