/*
 * Binds each of the mod's seven menu types to the screen class the client opens for it. Setup
 * handlers run in parallel across mods, so the bindings are queued with enqueueWork to run on the
 * main thread, where the shared menu-to-screen table is written without racing other mods.
 */
package net.ralsator.zoe.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralsator.zoe.client.gui.CybercraftInterfaceScreen;
import net.ralsator.zoe.client.gui.DopingInterfaceScreen;
import net.ralsator.zoe.client.gui.ImplantDisplayScreen;
import net.ralsator.zoe.client.gui.ImplantViewDisplayScreen;
import net.ralsator.zoe.client.gui.IonicCrucibleInterfaceScreen;
import net.ralsator.zoe.client.gui.ReassemblerDisplayScreen;
import net.ralsator.zoe.client.gui.StatsDisplayScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoeModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			// Each call takes a menu type from ZoeModMenus and a screen constructor reference.
			// Calling get() on the menu type is valid here because client setup fires after
			// registration has finished.
			MenuScreens.m_96206_(ZoeModMenus.IMPLANT_DISPLAY.get(), ImplantDisplayScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.CYBERCRAFT_INTERFACE.get(), CybercraftInterfaceScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.DOPING_INTERFACE.get(), DopingInterfaceScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.STATS_DISPLAY.get(), StatsDisplayScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.IMPLANT_VIEW_DISPLAY.get(), ImplantViewDisplayScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.IONIC_CRUCIBLE_INTERFACE.get(), IonicCrucibleInterfaceScreen::new);
			MenuScreens.m_96206_(ZoeModMenus.REASSEMBLER_DISPLAY.get(), ReassemblerDisplayScreen::new);
		});
	}
}
