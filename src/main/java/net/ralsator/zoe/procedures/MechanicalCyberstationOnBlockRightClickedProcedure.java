/*
 * Handles a right-click on the mechanical cyberstation. For a server player it opens the
 * CybercraftInterface menu through NetworkHooks.openScreen, passing the block position as the
 * extra data sent to the client. The server-side menu is built from a fresh buffer holding the
 * same position. A null entity gives PASS, and every other case gives SUCCESS.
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
import net.minecraftforge.network.NetworkHooks;
import net.ralsator.zoe.world.inventory.CybercraftInterfaceMenu;

public class MechanicalCyberstationOnBlockRightClickedProcedure {
	public static InteractionResult execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return InteractionResult.PASS;
		if (entity instanceof ServerPlayer _ent) {
			// The double coordinates are turned into the block position that both the client data
			// and the server menu rely on.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("CybercraftInterface");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Writing the position into a new buffer gives the server-side menu the same
					// data the client receives from openScreen.
					return new CybercraftInterfaceMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
		// Entities that are not server players, including any call where the entity is not a
		// ServerPlayer, still report SUCCESS without opening anything.
		return InteractionResult.SUCCESS;
	}
}
