/*
 * Defines three creative-menu tabs for the mod's content through a Forge DeferredRegister, and
 * adds a few entries to two existing tabs. Each tab is a RegistryObject whose builder lambda runs
 * only when the registry fires. Because of that, the ZoeModItems and ZoeModBlocks lookups inside
 * the lambdas happen after those objects exist. The tab lambdas fill their own tabs, while
 * buildTabContentsVanilla handles the per-tab contents event on the mod bus to extend tabs this
 * class does not build.
 */
package net.ralsator.zoe.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoeModTabs {
	/**
	 * Holds tab entries under the "zoe" namespace. Nothing is created until this register is
	 * attached to an event bus and the registry event fires, and calling get() on any entry before
	 * then fails.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"zoe");
	/**
	 * Registered as zoe:zoe_materials. The icon is given as a supplier, so the ingot is looked up
	 * only when the icon is needed rather than when the class loads.
	 */
	public static final RegistryObject<CreativeModeTab> ZOE_MATERIALS = REGISTRY.register("zoe_materials",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zoe.zoe_materials"))
					.m_257737_(() -> new ItemStack(ZoeModItems.TITANIUM_INGOT.get()))
					.m_257501_((parameters, tabData) -> {
						// Block entries go through m_5456_() on the registered block, while plain
						// items are passed directly. The order of these calls is the order in
						// which entries are added to the tab.
						tabData.m_246326_(ZoeModBlocks.TITANIUM_ORE.get().m_5456_());
						tabData.m_246326_(ZoeModItems.TITANIUM_DUST.get());
						tabData.m_246326_(ZoeModItems.TITANIUM_INGOT.get());
						tabData.m_246326_(ZoeModItems.TITANIUM_ROD.get());
						tabData.m_246326_(ZoeModBlocks.TITANIUM_BLOCK.get().m_5456_());
						tabData.m_246326_(ZoeModItems.CARBONSTEEL_DUST.get());
						tabData.m_246326_(ZoeModItems.CARBONSTEEL_INGOT.get());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_BLOCK.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_GATE.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_STAIRS.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_GATE_STAIRS.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_SLAB.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_GATE_SLAB.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_WALL.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_GATE_WALL.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_ILLUMINANT.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.CARBONSTEEL_GATE_TRAPDOOR.get().m_5456_());
						tabData.m_246326_(ZoeModBlocks.ANTENNA.get().m_5456_());
						tabData.m_246326_(ZoeModItems.SILICONE_MIX.get());
						tabData.m_246326_(ZoeModItems.SILICONE.get());
						tabData.m_246326_(ZoeModItems.SILICONE_SHEET.get());
						tabData.m_246326_(ZoeModItems.HANDSAW.get());
						tabData.m_246326_(ZoeModItems.COPPER_COG.get());
						tabData.m_246326_(ZoeModItems.CARBONSTEEL_COG.get());
						tabData.m_246326_(ZoeModItems.COPPER_WIRE.get());
						tabData.m_246326_(ZoeModItems.GOLD_WIRE.get());
						tabData.m_246326_(ZoeModItems.STANDARD_CIRCUIT.get());
						tabData.m_246326_(ZoeModItems.COMPLEX_CIRCUIT.get());
						tabData.m_246326_(ZoeModItems.BASIC_BOARD.get());
						tabData.m_246326_(ZoeModItems.ADVANCED_BOARD.get());
						// The one block entry in this run of items, so it also goes through
						// m_5456_().
						tabData.m_246326_(ZoeModBlocks.MECHANICAL_CYBERSTATION.get().m_5456_());
						tabData.m_246326_(ZoeModItems.TITANIUM_FOUNDATION.get());
						tabData.m_246326_(ZoeModItems.TITANIUM_FRAME.get());
						tabData.m_246326_(ZoeModItems.BIOSTATION.get());
					}).m_257652_());
	/**
	 * Uses the same builder pattern as the materials tab, with REINFORCED_TIBIA serving as both
	 * the icon and the first entry.
	 */
	public static final RegistryObject<CreativeModeTab> ZOE_IMPLANTS = REGISTRY.register("zoe_implants",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zoe.zoe_implants"))
					.m_257737_(() -> new ItemStack(ZoeModItems.REINFORCED_TIBIA.get()))
					.m_257501_((parameters, tabData) -> {
						tabData.m_246326_(ZoeModItems.REINFORCED_TIBIA.get());
						tabData.m_246326_(ZoeModItems.SECOND_HEART.get());
						tabData.m_246326_(ZoeModItems.ANTIGRAV_CHAMBER.get());
						tabData.m_246326_(ZoeModItems.NOMEX_PADDING.get());
						tabData.m_246326_(ZoeModItems.IRON_SUBPLATING.get());
						tabData.m_246326_(ZoeModItems.THUNDER_THIGHS.get());
						tabData.m_246326_(ZoeModItems.MARKSMAN_OPTICS.get());
						tabData.m_246326_(ZoeModItems.TITANIUM_BONES.get());
						tabData.m_246326_(ZoeModItems.SPIKED_KNUCKLES.get());
						tabData.m_246326_(ZoeModItems.DEADEYE_OPTICS.get());
						tabData.m_246326_(ZoeModItems.ARTIFICIAL_CORTEX.get());
						tabData.m_246326_(ZoeModItems.PAIN_EDITOR.get());
						tabData.m_246326_(ZoeModItems.POWERED_GRIP.get());
						tabData.m_246326_(ZoeModItems.NOCTURNE_OPTICS.get());
						tabData.m_246326_(ZoeModItems.THERMOSTATIC_INJECTION.get());
						tabData.m_246326_(ZoeModItems.ACTUATED_SERUM.get());
						tabData.m_246326_(ZoeModItems.NANOMEDS.get());
						tabData.m_246326_(ZoeModItems.SUBDERMAL_WEAVE.get());
						tabData.m_246326_(ZoeModItems.ARBITRARY_STOMACH.get());
						tabData.m_246326_(ZoeModItems.GROUNDED_PADDING.get());
						tabData.m_246326_(ZoeModItems.WEIGHTED_PALMS.get());
						tabData.m_246326_(ZoeModItems.HOLLOW_BONES.get());
						tabData.m_246326_(ZoeModItems.HYDROPHOBIC_COATING.get());
					}).m_257652_());
	/**
	 * The armour set comes first, helmet through boots, matching the SENTRESS_HELMET icon supplied
	 * just below.
	 */
	public static final RegistryObject<CreativeModeTab> ZOE_EQUIPMENT = REGISTRY.register("zoe_equipment",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zoe.zoe_equipment"))
					.m_257737_(() -> new ItemStack(ZoeModItems.SENTRESS_HELMET.get()))
					.m_257501_((parameters, tabData) -> {
						tabData.m_246326_(ZoeModItems.SENTRESS_HELMET.get());
						tabData.m_246326_(ZoeModItems.SENTRESS_CHESTPLATE.get());
						tabData.m_246326_(ZoeModItems.SENTRESS_LEGGINGS.get());
						tabData.m_246326_(ZoeModItems.SENTRESS_BOOTS.get());
						tabData.m_246326_(ZoeModItems.EXCALIBURE.get());
						tabData.m_246326_(ZoeModItems.CYBERDRUNK.get());
						tabData.m_246326_(ZoeModItems.THE_WELDER.get());
						tabData.m_246326_(ZoeModItems.SYRINGE.get());
						// Each base item is followed directly by its _INJECTION variant, so the
						// two stay next to each other in the tab.
						tabData.m_246326_(ZoeModItems.AFTERBURN.get());
						tabData.m_246326_(ZoeModItems.AFTERBURN_INJECTION.get());
						tabData.m_246326_(ZoeModItems.IRIDESSA_FOLIS.get());
						tabData.m_246326_(ZoeModItems.IRIDESSA_FOLIS_INJECTION.get());
						// The six coloured helmets come last, after all the weapons and
						// injectables.
						tabData.m_246326_(ZoeModItems.REDLIGHT_HELMET.get());
						tabData.m_246326_(ZoeModItems.BLUELIGHT_HELMET.get());
						tabData.m_246326_(ZoeModItems.GREENLIGHT_HELMET.get());
						tabData.m_246326_(ZoeModItems.PINKLIGHT_HELMET.get());
						tabData.m_246326_(ZoeModItems.SUNLIGHT_HELMET.get());
						tabData.m_246326_(ZoeModItems.FLAMELIGHT_HELMET.get());
					}).m_257652_());

	/**
	 * Called for each tab while tab contents are built. The event's getTabKey tells which tab is
	 * currently being filled.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Compares tab keys by reference. The first key gets the three spawn eggs, the second gets
		// FYBERS, and any other tab passes through unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(ZoeModItems.CYBORG_SPAWN_EGG.get());
			tabData.m_246326_(ZoeModItems.FYBER_SPAWN_EGG.get());
			tabData.m_246326_(ZoeModItems.CYCRAWLER_SPAWN_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			// This is the only entry added for the second key.
			tabData.m_246326_(ZoeModItems.FYBERS.get());
		}
	}
}
