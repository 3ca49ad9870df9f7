/*
 * Carries a key press from client to server as two ints, type and pressedms, written by buffer and
 * read back by the FriendlyByteBuf constructor. registerMessage registers these with the handler
 * on mod-bus common setup. handler queues pressAction for the sending player. pressAction runs
 * SoftwareAbilityTriggerProcedure at the player's position when type is 1.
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
import net.ralsator.zoe.procedures.SoftwareAbilityTriggerProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SystemMessage {
	int type, pressedms;

	public SystemMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type before pressedms, matching the order buffer writes them.
	 */
	public SystemMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(SystemMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(SystemMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		// Only type 1 triggers anything, so other values are ignored.
		if (type == 1) {
			SoftwareAbilityTriggerProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ZoeMod.addNetworkMessage(SystemMessage.class, SystemMessage::buffer, SystemMessage::new, SystemMessage::handler);
	}
}
