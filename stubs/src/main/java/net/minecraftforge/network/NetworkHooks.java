// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int containerCounter;

	/** Opens the menu on the server player; the client, given the position, makes its own copy of the menu and its screen. */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		if (player.m_9236_().m_5776_())
			return;
		if (player.f_36096_ != null)
			player.m_6915_();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.serverPlayer() == player && minecraft.f_91074_ != null) {
			AbstractContainerMenu clientCopy = MenuScreens.open(menu.m_6772_(), minecraft, containerCounter, provider.m_5446_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			if (clientCopy != null)
				menu.setClientCopy(clientCopy);
		}
	}

	/** The packet that spawns a modded entity on clients; the stand-in's client shares the process, so nothing is sent. */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return null;
	}
}
