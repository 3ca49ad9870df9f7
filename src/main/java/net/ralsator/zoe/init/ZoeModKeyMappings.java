/*
 * Registers two client key mappings and reports each completed press to the server along with how
 * long the key was held. Each mapping's overridden m_7249_ watches for changes in the down state:
 * a press stores the time in a static field, and a release computes the held milliseconds, sends a
 * message carrying that duration and also runs the same message's pressAction locally. A client
 * tick listener calls m_90859_ on both mappings whenever f_91080_ of the Minecraft instance is
 * null.
 */
package net.ralsator.zoe.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.network.SystemMessage;
import net.ralsator.zoe.network.UtilityMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoeModKeyMappings {
	public static final KeyMapping UTILITY = new KeyMapping("key.zoe.utility", 45, "key.categories.zoe") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Only state changes act, because isDownOld keeps the previous state; a repeated call
			// with the same state does nothing.
			if (isDownOld != isDown && isDown) {
				UTILITY_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// The held time in milliseconds: a press stored at 1000 and a release at 1450 give
				// dt 450, narrowed from long to int.
				int dt = (int) (System.currentTimeMillis() - UTILITY_LASTPRESS);
				ZoeMod.PACKET_HANDLER.sendToServer(new UtilityMessage(1, dt));
				UtilityMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SYSTEM = new KeyMapping("key.zoe.system", 82, "key.categories.zoe") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				SYSTEM_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SYSTEM_LASTPRESS);
				ZoeMod.PACKET_HANDLER.sendToServer(new SystemMessage(1, dt));
				SystemMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Shared between the press and the release of the same mapping, and 0 until the first press.
	 */
	private static long UTILITY_LASTPRESS = 0;
	private static long SYSTEM_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(UTILITY);
		event.register(SYSTEM);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				UTILITY.m_90859_();
				SYSTEM.m_90859_();
			}
		}
	}
}
