/*
 * Declares the mod's seven menu types in a deferred registry under the "zoe" namespace. Each entry
 * uses IForgeMenuType.create, so the constructor passed by reference receives a FriendlyByteBuf of
 * extra data along with the window id and inventory when the client opens the menu. This lets the
 * server send details of what is being shown. The suppliers run only when the register fires, and
 * get() on these fields fails before then.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.world.inventory.CybercraftInterfaceMenu;
import net.ralsator.zoe.world.inventory.DopingInterfaceMenu;
import net.ralsator.zoe.world.inventory.ImplantDisplayMenu;
import net.ralsator.zoe.world.inventory.ImplantViewDisplayMenu;
import net.ralsator.zoe.world.inventory.IonicCrucibleInterfaceMenu;
import net.ralsator.zoe.world.inventory.ReassemblerDisplayMenu;
import net.ralsator.zoe.world.inventory.StatsDisplayMenu;

public class ZoeModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zoe");
	/**
	 * The id string given to register, such as "implant_display", becomes the menu's registry
	 * path, so renaming it changes the id.
	 */
	public static final RegistryObject<MenuType<ImplantDisplayMenu>> IMPLANT_DISPLAY = REGISTRY.register("implant_display", () -> IForgeMenuType.create(ImplantDisplayMenu::new));
	public static final RegistryObject<MenuType<CybercraftInterfaceMenu>> CYBERCRAFT_INTERFACE = REGISTRY.register("cybercraft_interface", () -> IForgeMenuType.create(CybercraftInterfaceMenu::new));
	public static final RegistryObject<MenuType<DopingInterfaceMenu>> DOPING_INTERFACE = REGISTRY.register("doping_interface", () -> IForgeMenuType.create(DopingInterfaceMenu::new));
	public static final RegistryObject<MenuType<StatsDisplayMenu>> STATS_DISPLAY = REGISTRY.register("stats_display", () -> IForgeMenuType.create(StatsDisplayMenu::new));
	public static final RegistryObject<MenuType<ImplantViewDisplayMenu>> IMPLANT_VIEW_DISPLAY = REGISTRY.register("implant_view_display", () -> IForgeMenuType.create(ImplantViewDisplayMenu::new));
	public static final RegistryObject<MenuType<IonicCrucibleInterfaceMenu>> IONIC_CRUCIBLE_INTERFACE = REGISTRY.register("ionic_crucible_interface", () -> IForgeMenuType.create(IonicCrucibleInterfaceMenu::new));
	public static final RegistryObject<MenuType<ReassemblerDisplayMenu>> REASSEMBLER_DISPLAY = REGISTRY.register("reassembler_display", () -> IForgeMenuType.create(ReassemblerDisplayMenu::new));
}
