/*
 * Carries a key release from client to server as two ints, type and pressedms, written by buffer
 * and read back by the FriendlyByteBuf constructor. registerMessage registers these with the
 * handler on mod-bus common setup. handler queues pressAction for the sending player. pressAction
 * passes pressedms on to UtilityOnKeyReleasedProcedure when type is 1.
 */
package net.ralsator.zoe.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.procedures.UtilityOnKeyReleasedProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UtilityMessage {
	int type, pressedms;

	public UtilityMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type before pressedms, matching the order buffer writes them.
	 */
	public UtilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(UtilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(UtilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued rather than run inline, and the packet is marked handled without waiting for the
		// queued work.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.m_9236_();
		// The position comes from the player as the server sees it, not from the message.
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (type == 1) {
			UtilityOnKeyReleasedProcedure.execute(world, x, y, z, entity, pressedms);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ZoeMod.addNetworkMessage(UtilityMessage.class, UtilityMessage::buffer, UtilityMessage::new, UtilityMessage::handler);
	}
}
