/*
 * Declares the items of the "zoe" namespace in one deferred item register and, on the client only,
 * attaches model property functions to eight of them. Most entries pair a lowercase registry name
 * with a supplier that builds an item class. Block entries go through block(), which wraps a block
 * already declared in ZoeModBlocks in a BlockItem under that block's own id. Spawn eggs wrap an
 * entity type from ZoeModEntities. No item is constructed when the fields initialise: the
 * suppliers run only when Forge fires item registration, and each RegistryObject resolves with
 * get() only after that. clientLoad depends on this, because it runs during client setup, after
 * registration has finished.
 */
package net.ralsator.zoe.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.item.AbyssalBoardItem;
import net.ralsator.zoe.item.AbyssalCircuitItem;
import net.ralsator.zoe.item.ActuatedSerumItem;
import net.ralsator.zoe.item.AdrenalinePumpItem;
import net.ralsator.zoe.item.AdvancedBoardItem;
import net.ralsator.zoe.item.AfterburnInjectionItem;
import net.ralsator.zoe.item.AfterburnItem;
import net.ralsator.zoe.item.AmphebicThrustersItem;
import net.ralsator.zoe.item.AntigravChamberItem;
import net.ralsator.zoe.item.ArbitraryStomachItem;
import net.ralsator.zoe.item.AristocratItem;
import net.ralsator.zoe.item.ArtificialCortexItem;
import net.ralsator.zoe.item.AutomotorsItem;
import net.ralsator.zoe.item.Av4r1c3Item;
import net.ralsator.zoe.item.BasicBoardItem;
import net.ralsator.zoe.item.BiostationItemItem;
import net.ralsator.zoe.item.BluelightItem;
import net.ralsator.zoe.item.CarbonsteelCogItem;
import net.ralsator.zoe.item.CarbonsteelDrillItem;
import net.ralsator.zoe.item.CarbonsteelDustItem;
import net.ralsator.zoe.item.CarbonsteelIngotItem;
import net.ralsator.zoe.item.ChosticItem;
import net.ralsator.zoe.item.ChosticMixItem;
import net.ralsator.zoe.item.ChosticSheetItem;
import net.ralsator.zoe.item.ComplexCircuitItem;
import net.ralsator.zoe.item.CookedFybersItem;
import net.ralsator.zoe.item.CopperCogItem;
import net.ralsator.zoe.item.CopperWireItem;
import net.ralsator.zoe.item.CyberdrunkItem;
import net.ralsator.zoe.item.DeadeyeOpticsItem;
import net.ralsator.zoe.item.DeclineItem;
import net.ralsator.zoe.item.DemongazeItem;
import net.ralsator.zoe.item.DenseMarrowItem;
import net.ralsator.zoe.item.DiamondCogItem;
import net.ralsator.zoe.item.DiasporaItem;
import net.ralsator.zoe.item.DischargeModuleItem;
import net.ralsator.zoe.item.EgoDeathItem;
import net.ralsator.zoe.item.EmpiraItem;
import net.ralsator.zoe.item.EmptyShellItem;
import net.ralsator.zoe.item.EnergyCellItem;
import net.ralsator.zoe.item.EntanglementItem;
import net.ralsator.zoe.item.EscapeSystemItem;
import net.ralsator.zoe.item.EvolvedCircuitItem;
import net.ralsator.zoe.item.ExcalibureItem;
import net.ralsator.zoe.item.ExploreXItem;
import net.ralsator.zoe.item.FlamelightItem;
import net.ralsator.zoe.item.FluxWireItem;
import net.ralsator.zoe.item.FriendOrFoeItem;
import net.ralsator.zoe.item.FyberBucketItem;
import net.ralsator.zoe.item.FybersItem;
import net.ralsator.zoe.item.GallantryItem;
import net.ralsator.zoe.item.GlexcetrinInjectionItem;
import net.ralsator.zoe.item.GlexcetrinItem;
import net.ralsator.zoe.item.GoatLegItem;
import net.ralsator.zoe.item.GoldWireItem;
import net.ralsator.zoe.item.GreenlightItem;
import net.ralsator.zoe.item.GroundedPaddingItem;
import net.ralsator.zoe.item.GuardianMoundItem;
import net.ralsator.zoe.item.HandsawItem;
import net.ralsator.zoe.item.HollowBonesItem;
import net.ralsator.zoe.item.HydrophobicCoatingItem;
import net.ralsator.zoe.item.InsomniaItem;
import net.ralsator.zoe.item.IridessaFolisInjectionItem;
import net.ralsator.zoe.item.IridessaFolisItem;
import net.ralsator.zoe.item.IronSubplatingItem;
import net.ralsator.zoe.item.LaserDrillItem;
import net.ralsator.zoe.item.LegsawItem;
import net.ralsator.zoe.item.LumoplasmaCasingItem;
import net.ralsator.zoe.item.LumoplasmaCellItem;
import net.ralsator.zoe.item.MaliciousCoreItem;
import net.ralsator.zoe.item.MarksmanOpticsItem;
import net.ralsator.zoe.item.MarshdartItem;
import net.ralsator.zoe.item.MechanicalCutterItem;
import net.ralsator.zoe.item.MechanicalSkullItem;
import net.ralsator.zoe.item.MournfulCoreItem;
import net.ralsator.zoe.item.NanomedsItem;
import net.ralsator.zoe.item.NerveStimulatorItem;
import net.ralsator.zoe.item.NetheriteCogItem;
import net.ralsator.zoe.item.NocturneOpticsItem;
import net.ralsator.zoe.item.NomexPaddingItem;
import net.ralsator.zoe.item.OdraEnfiliItem;
import net.ralsator.zoe.item.OverdriveOSItem;
import net.ralsator.zoe.item.PainEditorItem;
import net.ralsator.zoe.item.PinklightItem;
import net.ralsator.zoe.item.PlasmaSplicerItem;
import net.ralsator.zoe.item.PlasmanadeItemItem;
import net.ralsator.zoe.item.PlasmicBoardItem;
import net.ralsator.zoe.item.PlasmicChainswordItem;
import net.ralsator.zoe.item.PlatherItem;
import net.ralsator.zoe.item.PlatherMixItem;
import net.ralsator.zoe.item.PlatherSheetItem;
import net.ralsator.zoe.item.PoweredGripItem;
import net.ralsator.zoe.item.QuantumWireItem;
import net.ralsator.zoe.item.RedlightItem;
import net.ralsator.zoe.item.RedqueenItem;
import net.ralsator.zoe.item.ReinforcedTibiaItem;
import net.ralsator.zoe.item.RotorJointsItem;
import net.ralsator.zoe.item.ScorpionItem;
import net.ralsator.zoe.item.SecondHeartItem;
import net.ralsator.zoe.item.SentressItem;
import net.ralsator.zoe.item.SepticClawItem;
import net.ralsator.zoe.item.SiliconeItem;
import net.ralsator.zoe.item.SiliconeMixItem;
import net.ralsator.zoe.item.SiliconeSheetItem;
import net.ralsator.zoe.item.SlaughterhouseItem;
import net.ralsator.zoe.item.SparksightsItem;
import net.ralsator.zoe.item.SpikedKnucklesItem;
import net.ralsator.zoe.item.StandardCircuitItem;
import net.ralsator.zoe.item.SubdermalWeaveItem;
import net.ralsator.zoe.item.SunlightItem;
import net.ralsator.zoe.item.SyringeItem;
import net.ralsator.zoe.item.TectonicSolesItem;
import net.ralsator.zoe.item.TestToolItem;
import net.ralsator.zoe.item.ThePrinicipalItem;
import net.ralsator.zoe.item.TheWelderItem;
import net.ralsator.zoe.item.ThermostaticInjectionItem;
import net.ralsator.zoe.item.ThunderThighsItem;
import net.ralsator.zoe.item.TitaniumBonesItem;
import net.ralsator.zoe.item.TitaniumDustItem;
import net.ralsator.zoe.item.TitaniumFoundationItem;
import net.ralsator.zoe.item.TitaniumFrameItem;
import net.ralsator.zoe.item.TitaniumIngotItem;
import net.ralsator.zoe.item.TitaniumRodItem;
import net.ralsator.zoe.item.TwistedSpiritItem;
import net.ralsator.zoe.item.TyrantItem;
import net.ralsator.zoe.item.VialOfIchorItem;
import net.ralsator.zoe.item.VoidsplitterItem;
import net.ralsator.zoe.item.WeightedPalmsItem;
import net.ralsator.zoe.item.WiltedChassisItem;
import net.ralsator.zoe.item.XIloveyouXItem;
import net.ralsator.zoe.procedures.CarbonsteelDrillPropertyValueProviderProcedure;
import net.ralsator.zoe.procedures.CyberdrunkPropertyValueProviderProcedure;
import net.ralsator.zoe.procedures.EgoDeathStageProviderProcedure;
import net.ralsator.zoe.procedures.EmpiraUsePropertyValueProviderProcedure;
import net.ralsator.zoe.procedures.ExcaliburePropertyValueProviderProcedure;
import net.ralsator.zoe.procedures.FyberBucketPropertyValueProviderProcedure;
import net.ralsator.zoe.procedures.FybersPropertyValueProviderProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ZoeModItems {
    // Static fields initialise in textual order, so this register must stay above every field that
    // uses it. A field that names REGISTRY directly before its declaration would not compile. A
    // field that reaches it through block() would find it still null and fail class loading. The
    // "zoe" namespace prefixes every id made here, so "handsaw" becomes zoe:handsaw. Entries are
    // only created once this register is attached to the mod event bus, which this class does not
    // do itself.
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "zoe");
    // Reading ZoeModBlocks.MECHANICAL_CYBERSTATION here forces ZoeModBlocks to initialise before
    // this field finishes. Only the block's id is used at this point; the block object itself is
    // fetched later, inside the supplier that block() builds.
    public static final RegistryObject<Item> MECHANICAL_CYBERSTATION = block(ZoeModBlocks.MECHANICAL_CYBERSTATION);
    // The register stores the supplier, not an item. HandsawItem's constructor therefore runs
    // during item registration, not while this class loads. The name string is the id that saved
    // item stacks record and that the item's model is looked up by. Renaming the string, even with
    // the field name kept, leaves stacks saved under the old id without an item, while renaming
    // only the field has no effect on the game.
    public static final RegistryObject<Item> HANDSAW = REGISTRY.register("handsaw", () -> new HandsawItem());
    public static final RegistryObject<Item> TITANIUM_DUST = REGISTRY.register("titanium_dust", () -> new TitaniumDustItem());
    public static final RegistryObject<Item> TITANIUM_INGOT = REGISTRY.register("titanium_ingot", () -> new TitaniumIngotItem());
    public static final RegistryObject<Item> REINFORCED_TIBIA = REGISTRY.register("reinforced_tibia", () -> new ReinforcedTibiaItem());
    public static final RegistryObject<Item> SECOND_HEART = REGISTRY.register("second_heart", () -> new SecondHeartItem());
    public static final RegistryObject<Item> ANTIGRAV_CHAMBER = REGISTRY.register("antigrav_chamber", () -> new AntigravChamberItem());
    public static final RegistryObject<Item> NOMEX_PADDING = REGISTRY.register("nomex_padding", () -> new NomexPaddingItem());
    public static final RegistryObject<Item> IRON_SUBPLATING = REGISTRY.register("iron_subplating", () -> new IronSubplatingItem());
    public static final RegistryObject<Item> THUNDER_THIGHS = REGISTRY.register("thunder_thighs", () -> new ThunderThighsItem());
    public static final RegistryObject<Item> MARKSMAN_OPTICS = REGISTRY.register("marksman_optics", () -> new MarksmanOpticsItem());
    public static final RegistryObject<Item> TITANIUM_BONES = REGISTRY.register("titanium_bones", () -> new TitaniumBonesItem());
    // Armour sets are registered as four entries, one per slot, each built from a nested class of
    // SentressItem and each with its own name. The same four-entry shape repeats below for the
    // Diaspora, Aristocrat, Insomnia, Marshdart, Tyrant and Scorpion sets.
    public static final RegistryObject<Item> SENTRESS_HELMET = REGISTRY.register("sentress_helmet", () -> new SentressItem.Helmet());
    public static final RegistryObject<Item> SENTRESS_CHESTPLATE = REGISTRY.register("sentress_chestplate", () -> new SentressItem.Chestplate());
    public static final RegistryObject<Item> SENTRESS_LEGGINGS = REGISTRY.register("sentress_leggings", () -> new SentressItem.Leggings());
    public static final RegistryObject<Item> SENTRESS_BOOTS = REGISTRY.register("sentress_boots", () -> new SentressItem.Boots());
    public static final RegistryObject<Item> SPIKED_KNUCKLES = REGISTRY.register("spiked_knuckles", () -> new SpikedKnucklesItem());
    public static final RegistryObject<Item> DEADEYE_OPTICS = REGISTRY.register("deadeye_optics", () -> new DeadeyeOpticsItem());
    public static final RegistryObject<Item> ARTIFICIAL_CORTEX = REGISTRY.register("artificial_cortex", () -> new ArtificialCortexItem());
    public static final RegistryObject<Item> PAIN_EDITOR = REGISTRY.register("pain_editor", () -> new PainEditorItem());
    public static final RegistryObject<Item> POWERED_GRIP = REGISTRY.register("powered_grip", () -> new PoweredGripItem());
    public static final RegistryObject<Item> NOCTURNE_OPTICS = REGISTRY.register("nocturne_optics", () -> new NocturneOpticsItem());
    public static final RegistryObject<Item> THERMOSTATIC_INJECTION = REGISTRY.register("thermostatic_injection", () -> new ThermostaticInjectionItem());
    public static final RegistryObject<Item> ACTUATED_SERUM = REGISTRY.register("actuated_serum", () -> new ActuatedSerumItem());
    public static final RegistryObject<Item> NANOMEDS = REGISTRY.register("nanomeds", () -> new NanomedsItem());
    public static final RegistryObject<Item> SUBDERMAL_WEAVE = REGISTRY.register("subdermal_weave", () -> new SubdermalWeaveItem());
    // Spawn egg for ZoeModEntities.CYBORG. The RegistryObject is handed over as the entity-type
    // supplier instead of being resolved, so building the egg does not require the entity type to
    // be available yet.
    public static final RegistryObject<Item> CYBORG_SPAWN_EGG = REGISTRY.register("cyborg_spawn_egg",
            () -> new ForgeSpawnEggItem(ZoeModEntities.CYBORG, -14737366, -3473408, new Item.Properties()));
    public static final RegistryObject<Item> CARBONSTEEL_INGOT = REGISTRY.register("carbonsteel_ingot", () -> new CarbonsteelIngotItem());
    public static final RegistryObject<Item> CARBONSTEEL_DUST = REGISTRY.register("carbonsteel_dust", () -> new CarbonsteelDustItem());
    // Like every block() entry, this item has no name string of its own: its id is derived from
    // the block's id. The block and its item therefore always share a name, and renaming the block
    // in ZoeModBlocks renames the item too.
    public static final RegistryObject<Item> CARBONSTEEL_BLOCK = block(ZoeModBlocks.CARBONSTEEL_BLOCK);
    public static final RegistryObject<Item> CARBONSTEEL_GATE = block(ZoeModBlocks.CARBONSTEEL_GATE);
    public static final RegistryObject<Item> CARBONSTEEL_STAIRS = block(ZoeModBlocks.CARBONSTEEL_STAIRS);
    public static final RegistryObject<Item> CARBONSTEEL_GATE_STAIRS = block(ZoeModBlocks.CARBONSTEEL_GATE_STAIRS);
    public static final RegistryObject<Item> CARBONSTEEL_SLAB = block(ZoeModBlocks.CARBONSTEEL_SLAB);
    public static final RegistryObject<Item> CARBONSTEEL_GATE_SLAB = block(ZoeModBlocks.CARBONSTEEL_GATE_SLAB);
    public static final RegistryObject<Item> CARBONSTEEL_WALL = block(ZoeModBlocks.CARBONSTEEL_WALL);
    public static final RegistryObject<Item> CARBONSTEEL_GATE_WALL = block(ZoeModBlocks.CARBONSTEEL_GATE_WALL);
    public static final RegistryObject<Item> CARBONSTEEL_ILLUMINANT = block(ZoeModBlocks.CARBONSTEEL_ILLUMINANT);
    public static final RegistryObject<Item> CARBONSTEEL_GATE_TRAPDOOR = block(ZoeModBlocks.CARBONSTEEL_GATE_TRAPDOOR);
    public static final RegistryObject<Item> COPPER_WIRE = REGISTRY.register("copper_wire", () -> new CopperWireItem());
    public static final RegistryObject<Item> COPPER_COG = REGISTRY.register("copper_cog", () -> new CopperCogItem());
    public static final RegistryObject<Item> ARBITRARY_STOMACH = REGISTRY.register("arbitrary_stomach", () -> new ArbitraryStomachItem());
    public static final RegistryObject<Item> GROUNDED_PADDING = REGISTRY.register("grounded_padding", () -> new GroundedPaddingItem());
    // clientLoad resolves this field with get() to attach the zoe:excalibure_charge property.
    // Removing or renaming the field therefore also means editing that call, or the client setup
    // code no longer compiles.
    public static final RegistryObject<Item> EXCALIBURE = REGISTRY.register("excalibure", () -> new ExcalibureItem());
    public static final RegistryObject<Item> TITANIUM_ORE = block(ZoeModBlocks.TITANIUM_ORE);
    public static final RegistryObject<Item> SILICONE_MIX = REGISTRY.register("silicone_mix", () -> new SiliconeMixItem());
    public static final RegistryObject<Item> SILICONE = REGISTRY.register("silicone", () -> new SiliconeItem());
    public static final RegistryObject<Item> SILICONE_SHEET = REGISTRY.register("silicone_sheet", () -> new SiliconeSheetItem());
    public static final RegistryObject<Item> BASIC_BOARD = REGISTRY.register("basic_board", () -> new BasicBoardItem());
    public static final RegistryObject<Item> ADVANCED_BOARD = REGISTRY.register("advanced_board", () -> new AdvancedBoardItem());
    public static final RegistryObject<Item> STANDARD_CIRCUIT = REGISTRY.register("standard_circuit", () -> new StandardCircuitItem());
    public static final RegistryObject<Item> GOLD_WIRE = REGISTRY.register("gold_wire", () -> new GoldWireItem());
    // Also resolved in clientLoad, where its stack value is bound to zoe:cyberdrunk_state for
    // model overrides.
    public static final RegistryObject<Item> CYBERDRUNK = REGISTRY.register("cyberdrunk", () -> new CyberdrunkItem());
    public static final RegistryObject<Item> CARBONSTEEL_COG = REGISTRY.register("carbonsteel_cog", () -> new CarbonsteelCogItem());
    public static final RegistryObject<Item> TITANIUM_ROD = REGISTRY.register("titanium_rod", () -> new TitaniumRodItem());
    public static final RegistryObject<Item> SYRINGE = REGISTRY.register("syringe", () -> new SyringeItem());
    public static final RegistryObject<Item> TITANIUM_BLOCK = block(ZoeModBlocks.TITANIUM_BLOCK);
    public static final RegistryObject<Item> THE_WELDER = REGISTRY.register("the_welder", () -> new TheWelderItem());
    // One of two items whose model property comes from FybersPropertyValueProviderProcedure;
    // COOKED_FYBERS below shares it under a different property id.
    public static final RegistryObject<Item> FYBERS = REGISTRY.register("fybers", () -> new FybersItem());
    public static final RegistryObject<Item> TITANIUM_FRAME = REGISTRY.register("titanium_frame", () -> new TitaniumFrameItem());
    public static final RegistryObject<Item> TITANIUM_FOUNDATION = REGISTRY.register("titanium_foundation", () -> new TitaniumFoundationItem());
    public static final RegistryObject<Item> COMPLEX_CIRCUIT = REGISTRY.register("complex_circuit", () -> new ComplexCircuitItem());
    public static final RegistryObject<Item> AFTERBURN_INJECTION = REGISTRY.register("afterburn_injection", () -> new AfterburnInjectionItem());
    public static final RegistryObject<Item> AFTERBURN = REGISTRY.register("afterburn", () -> new AfterburnItem());
    public static final RegistryObject<Item> IRIDESSA_FOLIS_INJECTION = REGISTRY.register("iridessa_folis_injection", () -> new IridessaFolisInjectionItem());
    public static final RegistryObject<Item> IRIDESSA_FOLIS = REGISTRY.register("iridessa_folis", () -> new IridessaFolisItem());
    public static final RegistryObject<Item> BIOSTATION = REGISTRY.register("biostation", () -> new BiostationItemItem());
    // Only a helmet is registered for each of these six light sets. Each comes from the nested
    // Helmet class of its own item class and is a separate entry with its own id.
    public static final RegistryObject<Item> REDLIGHT_HELMET = REGISTRY.register("redlight_helmet", () -> new RedlightItem.Helmet());
    public static final RegistryObject<Item> BLUELIGHT_HELMET = REGISTRY.register("bluelight_helmet", () -> new BluelightItem.Helmet());
    public static final RegistryObject<Item> GREENLIGHT_HELMET = REGISTRY.register("greenlight_helmet", () -> new GreenlightItem.Helmet());
    public static final RegistryObject<Item> PINKLIGHT_HELMET = REGISTRY.register("pinklight_helmet", () -> new PinklightItem.Helmet());
    public static final RegistryObject<Item> SUNLIGHT_HELMET = REGISTRY.register("sunlight_helmet", () -> new SunlightItem.Helmet());
    public static final RegistryObject<Item> FLAMELIGHT_HELMET = REGISTRY.register("flamelight_helmet", () -> new FlamelightItem.Helmet());
    // Same egg construction as the cyborg egg, here for ZoeModEntities.FYBER, with its own pair of
    // colour ints passed through unchanged.
    public static final RegistryObject<Item> FYBER_SPAWN_EGG = REGISTRY.register("fyber_spawn_egg",
            () -> new ForgeSpawnEggItem(ZoeModEntities.FYBER, -14606031, -16721212, new Item.Properties()));
    public static final RegistryObject<Item> WEIGHTED_PALMS = REGISTRY.register("weighted_palms", () -> new WeightedPalmsItem());
    public static final RegistryObject<Item> HOLLOW_BONES = REGISTRY.register("hollow_bones", () -> new HollowBonesItem());
    public static final RegistryObject<Item> HYDROPHOBIC_COATING = REGISTRY.register("hydrophobic_coating", () -> new HydrophobicCoatingItem());
    // Egg for ZoeModEntities.CYCRAWLER; as with the other eggs, the entity supplier is stored and
    // resolved only when the egg needs it.
    public static final RegistryObject<Item> CYCRAWLER_SPAWN_EGG = REGISTRY.register("cycrawler_spawn_egg",
            () -> new ForgeSpawnEggItem(ZoeModEntities.CYCRAWLER, -14737629, -1107075, new Item.Properties()));
    public static final RegistryObject<Item> MECHANICAL_CUTTER = REGISTRY.register("mechanical_cutter", () -> new MechanicalCutterItem());
    public static final RegistryObject<Item> PLASMA_SPLICER = REGISTRY.register("plasma_splicer", () -> new PlasmaSplicerItem());
    public static final RegistryObject<Item> VOIDSPLITTER = REGISTRY.register("voidsplitter", () -> new VoidsplitterItem());
    public static final RegistryObject<Item> PLATHER = REGISTRY.register("plather", () -> new PlatherItem());
    public static final RegistryObject<Item> CHOSTIC = REGISTRY.register("chostic", () -> new ChosticItem());
    public static final RegistryObject<Item> PLATHER_MIX = REGISTRY.register("plather_mix", () -> new PlatherMixItem());
    public static final RegistryObject<Item> CHOSTIC_MIX = REGISTRY.register("chostic_mix", () -> new ChosticMixItem());
    public static final RegistryObject<Item> PLATHER_SHEET = REGISTRY.register("plather_sheet", () -> new PlatherSheetItem());
    public static final RegistryObject<Item> CHOSTIC_SHEET = REGISTRY.register("chostic_sheet", () -> new ChosticSheetItem());
    public static final RegistryObject<Item> PLASMIC_BOARD = REGISTRY.register("plasmic_board", () -> new PlasmicBoardItem());
    public static final RegistryObject<Item> FLUX_WIRE = REGISTRY.register("flux_wire", () -> new FluxWireItem());
    public static final RegistryObject<Item> QUANTUM_WIRE = REGISTRY.register("quantum_wire", () -> new QuantumWireItem());
    public static final RegistryObject<Item> EVOLVED_CIRCUIT = REGISTRY.register("evolved_circuit", () -> new EvolvedCircuitItem());
    public static final RegistryObject<Item> DIAMOND_COG = REGISTRY.register("diamond_cog", () -> new DiamondCogItem());
    public static final RegistryObject<Item> NETHERITE_COG = REGISTRY.register("netherite_cog", () -> new NetheriteCogItem());
    public static final RegistryObject<Item> ABYSSAL_CIRCUIT = REGISTRY.register("abyssal_circuit", () -> new AbyssalCircuitItem());
    public static final RegistryObject<Item> ABYSSAL_BOARD = REGISTRY.register("abyssal_board", () -> new AbyssalBoardItem());
    // Block items can sit anywhere among plain items. A field's position decides only when its
    // initialiser calls register, not which registry or register receives it.
    public static final RegistryObject<Item> LUMOTECH_CYBERSTATION = block(ZoeModBlocks.LUMOTECH_CYBERSTATION);
    public static final RegistryObject<Item> MAKESHIFT_CYBERSTATION = block(ZoeModBlocks.MAKESHIFT_CYBERSTATION);
    public static final RegistryObject<Item> NILTECH_CYBERSTATION = block(ZoeModBlocks.NILTECH_CYBERSTATION);
    // clientLoad binds zoe:empira_use to this item with a function that also reads the holding
    // entity, unlike the stack-only properties.
    public static final RegistryObject<Item> EMPIRA = REGISTRY.register("empira", () -> new EmpiraItem());
    public static final RegistryObject<Item> DECLINE = REGISTRY.register("decline", () -> new DeclineItem());
    // Second four-piece armour set, built from the nested slot classes of DiasporaItem in the same
    // way as the Sentress set.
    public static final RegistryObject<Item> DIASPORA_HELMET = REGISTRY.register("diaspora_helmet", () -> new DiasporaItem.Helmet());
    public static final RegistryObject<Item> DIASPORA_CHESTPLATE = REGISTRY.register("diaspora_chestplate", () -> new DiasporaItem.Chestplate());
    public static final RegistryObject<Item> DIASPORA_LEGGINGS = REGISTRY.register("diaspora_leggings", () -> new DiasporaItem.Leggings());
    public static final RegistryObject<Item> DIASPORA_BOOTS = REGISTRY.register("diaspora_boots", () -> new DiasporaItem.Boots());
    // Shares its model property procedure with FYBERS, so any change to that procedure alters how
    // both items' models are chosen.
    public static final RegistryObject<Item> COOKED_FYBERS = REGISTRY.register("cooked_fybers", () -> new CookedFybersItem());
    public static final RegistryObject<Item> DISCHARGE_MODULE = REGISTRY.register("discharge_module", () -> new DischargeModuleItem());
    public static final RegistryObject<Item> ADRENALINE_PUMP = REGISTRY.register("adrenaline_pump", () -> new AdrenalinePumpItem());
    public static final RegistryObject<Item> DENSE_MARROW = REGISTRY.register("dense_marrow", () -> new DenseMarrowItem());
    public static final RegistryObject<Item> AMPHEBIC_THRUSTERS = REGISTRY.register("amphebic_thrusters", () -> new AmphebicThrustersItem());
    public static final RegistryObject<Item> ROTOR_JOINTS = REGISTRY.register("rotor_joints", () -> new RotorJointsItem());
    // Registered through block(), so the item's id is whatever id ZoeModBlocks gave
    // SOFTWARE_COMPUTATOR.
    public static final RegistryObject<Item> SOFTWARE_COMPUTATOR = block(ZoeModBlocks.SOFTWARE_COMPUTATOR);
    public static final RegistryObject<Item> OVERDRIVE_OS = REGISTRY.register("overdrive_os", () -> new OverdriveOSItem());
    public static final RegistryObject<Item> PLASMIC_CHAINSWORD = REGISTRY.register("plasmic_chainsword", () -> new PlasmicChainswordItem());
    public static final RegistryObject<Item> X_ILOVEYOU_X = REGISTRY.register("x_iloveyou_x", () -> new XIloveyouXItem());
    // The id "avarice" does not follow the class name Av4r1c3Item. Only the string decides the id,
    // so the class and the id can be renamed independently; only renaming the id affects saved
    // stacks.
    public static final RegistryObject<Item> AVARICE = REGISTRY.register("avarice", () -> new Av4r1c3Item());
    public static final RegistryObject<Item> TITANIUM_GATE = block(ZoeModBlocks.TITANIUM_GATE);
    // clientLoad gives this item the entity-aware property zoe:carbonsteel_drill_use.
    public static final RegistryObject<Item> CARBONSTEEL_DRILL = REGISTRY.register("carbonsteel_drill", () -> new CarbonsteelDrillItem());
    public static final RegistryObject<Item> REDQUEEN = REGISTRY.register("redqueen", () -> new RedqueenItem());
    public static final RegistryObject<Item> ENTANGLEMENT = REGISTRY.register("entanglement", () -> new EntanglementItem());
    public static final RegistryObject<Item> GLEXCETRIN = REGISTRY.register("glexcetrin", () -> new GlexcetrinItem());
    public static final RegistryObject<Item> GLEXCETRIN_INJECTION = REGISTRY.register("glexcetrin_injection", () -> new GlexcetrinInjectionItem());
    public static final RegistryObject<Item> SLAUGHTERHOUSE = REGISTRY.register("slaughterhouse", () -> new SlaughterhouseItem());
    public static final RegistryObject<Item> ODRA_ENFILI = REGISTRY.register("odra_enfili", () -> new OdraEnfiliItem());
    public static final RegistryObject<Item> MALICIOUS_CORE = REGISTRY.register("malicious_core", () -> new MaliciousCoreItem());
    public static final RegistryObject<Item> MOURNFUL_CORE = REGISTRY.register("mournful_core", () -> new MournfulCoreItem());
    public static final RegistryObject<Item> LUMOPLASMA_CASING = REGISTRY.register("lumoplasma_casing", () -> new LumoplasmaCasingItem());
    public static final RegistryObject<Item> LUMOPLASMA_CELL = REGISTRY.register("lumoplasma_cell", () -> new LumoplasmaCellItem());
    public static final RegistryObject<Item> ENERGY_CELL = REGISTRY.register("energy_cell", () -> new EnergyCellItem());
    public static final RegistryObject<Item> ESCAPE_SYSTEM = REGISTRY.register("escape_system", () -> new EscapeSystemItem());
    public static final RegistryObject<Item> AUTOMOTORS = REGISTRY.register("automotors", () -> new AutomotorsItem());
    public static final RegistryObject<Item> LEGSAW = REGISTRY.register("legsaw", () -> new LegsawItem());
    public static final RegistryObject<Item> TECTONIC_SOLES = REGISTRY.register("tectonic_soles", () -> new TectonicSolesItem());
    public static final RegistryObject<Item> SPARKSIGHTS = REGISTRY.register("sparksights", () -> new SparksightsItem());
    public static final RegistryObject<Item> LASER_DRILL = REGISTRY.register("laser_drill", () -> new LaserDrillItem());
    public static final RegistryObject<Item> SILICONE_BLOCK = block(ZoeModBlocks.SILICONE_BLOCK);
    // clientLoad binds this item to zoe:ego_death_stage, read from the stack alone.
    public static final RegistryObject<Item> EGO_DEATH = REGISTRY.register("ego_death", () -> new EgoDeathItem());
    public static final RegistryObject<Item> REINFORCED_CARBONSTEEL = block(ZoeModBlocks.REINFORCED_CARBONSTEEL);
    public static final RegistryObject<Item> REINFORCED_CARBONSTEEL_SLAB = block(ZoeModBlocks.REINFORCED_CARBONSTEEL_SLAB);
    public static final RegistryObject<Item> REINFORCED_CARBONSTEEL_STAIRS = block(ZoeModBlocks.REINFORCED_CARBONSTEEL_STAIRS);
    public static final RegistryObject<Item> REINFORCED_CARBONSTEEL_WALL = block(ZoeModBlocks.REINFORCED_CARBONSTEEL_WALL);
    public static final RegistryObject<Item> CARBONSTEEL_FENCE = block(ZoeModBlocks.CARBONSTEEL_FENCE);
    public static final RegistryObject<Item> CARBONSTEEL_FENCE_GATE = block(ZoeModBlocks.CARBONSTEEL_FENCE_GATE);
    public static final RegistryObject<Item> TEST_TOOL = REGISTRY.register("test_tool", () -> new TestToolItem());
    public static final RegistryObject<Item> MECHANICAL_SKULL = REGISTRY.register("mechanical_skull", () -> new MechanicalSkullItem());
    public static final RegistryObject<Item> NERVE_STIMULATOR = REGISTRY.register("nerve_stimulator", () -> new NerveStimulatorItem());
    // clientLoad binds this item to zoe:fyber_bucket_color, read from the stack alone.
    public static final RegistryObject<Item> FYBER_BUCKET = REGISTRY.register("fyber_bucket", () -> new FyberBucketItem());
    public static final RegistryObject<Item> EXPLOREX = REGISTRY.register("explorex", () -> new ExploreXItem());
    public static final RegistryObject<Item> PLASMANADE = REGISTRY.register("plasmanade", () -> new PlasmanadeItemItem());
    public static final RegistryObject<Item> EMPTY_SHELL = REGISTRY.register("empty_shell", () -> new EmptyShellItem());
    public static final RegistryObject<Item> GUARDIAN_MOUND = REGISTRY.register("guardian_mound", () -> new GuardianMoundItem());
    public static final RegistryObject<Item> THE_PRINICIPAL = REGISTRY.register("the_prinicipal", () -> new ThePrinicipalItem());
    public static final RegistryObject<Item> GRINDING_WHEEL = block(ZoeModBlocks.GRINDING_WHEEL);
    public static final RegistryObject<Item> MECHANICAL_BEACON = block(ZoeModBlocks.MECHANICAL_BEACON);
    public static final RegistryObject<Item> LAUNCHER = block(ZoeModBlocks.LAUNCHER);
    // Egg for ZoeModEntities.ARBITER; only the entity supplier and the two colour ints differ from
    // the other eggs.
    public static final RegistryObject<Item> ARBITER_SPAWN_EGG = REGISTRY.register("arbiter_spawn_egg",
            () -> new ForgeSpawnEggItem(ZoeModEntities.ARBITER, -10092544, -26317, new Item.Properties()));
    public static final RegistryObject<Item> DEMONGAZE = REGISTRY.register("demongaze", () -> new DemongazeItem());
    public static final RegistryObject<Item> TWISTED_SPIRIT = REGISTRY.register("twisted_spirit", () -> new TwistedSpiritItem());
    public static final RegistryObject<Item> FRIEND_OR_FOE = REGISTRY.register("friend_or_foe", () -> new FriendOrFoeItem());
    public static final RegistryObject<Item> VIAL_OF_ICHOR = REGISTRY.register("vial_of_ichor", () -> new VialOfIchorItem());
    public static final RegistryObject<Item> SEPTIC_CLAW = REGISTRY.register("septic_claw", () -> new SepticClawItem());
    public static final RegistryObject<Item> GALLANTRY = REGISTRY.register("gallantry", () -> new GallantryItem());
    public static final RegistryObject<Item> IONIC_CRUCIBLE = block(ZoeModBlocks.IONIC_CRUCIBLE);
    public static final RegistryObject<Item> PLATHER_BLOCK = block(ZoeModBlocks.PLATHER_BLOCK);
    public static final RegistryObject<Item> GOAT_LEG = REGISTRY.register("goat_leg", () -> new GoatLegItem());
    public static final RegistryObject<Item> WILTED_CHASSIS = REGISTRY.register("wilted_chassis", () -> new WiltedChassisItem());
    public static final RegistryObject<Item> REASSEMBLER = block(ZoeModBlocks.REASSEMBLER);
    public static final RegistryObject<Item> ANTENNA = block(ZoeModBlocks.ANTENNA);
    // Third four-piece armour set, built from AristocratItem's nested slot classes. The Insomnia,
    // Marshdart, Tyrant and Scorpion sets that follow use the same pattern.
    public static final RegistryObject<Item> ARISTOCRAT_HELMET = REGISTRY.register("aristocrat_helmet", () -> new AristocratItem.Helmet());
    public static final RegistryObject<Item> ARISTOCRAT_CHESTPLATE = REGISTRY.register("aristocrat_chestplate", () -> new AristocratItem.Chestplate());
    public static final RegistryObject<Item> ARISTOCRAT_LEGGINGS = REGISTRY.register("aristocrat_leggings", () -> new AristocratItem.Leggings());
    public static final RegistryObject<Item> ARISTOCRAT_BOOTS = REGISTRY.register("aristocrat_boots", () -> new AristocratItem.Boots());
    public static final RegistryObject<Item> INSOMNIA_HELMET = REGISTRY.register("insomnia_helmet", () -> new InsomniaItem.Helmet());
    public static final RegistryObject<Item> INSOMNIA_CHESTPLATE = REGISTRY.register("insomnia_chestplate", () -> new InsomniaItem.Chestplate());
    public static final RegistryObject<Item> INSOMNIA_LEGGINGS = REGISTRY.register("insomnia_leggings", () -> new InsomniaItem.Leggings());
    public static final RegistryObject<Item> INSOMNIA_BOOTS = REGISTRY.register("insomnia_boots", () -> new InsomniaItem.Boots());
    public static final RegistryObject<Item> MARSHDART_HELMET = REGISTRY.register("marshdart_helmet", () -> new MarshdartItem.Helmet());
    public static final RegistryObject<Item> MARSHDART_CHESTPLATE = REGISTRY.register("marshdart_chestplate", () -> new MarshdartItem.Chestplate());
    public static final RegistryObject<Item> MARSHDART_LEGGINGS = REGISTRY.register("marshdart_leggings", () -> new MarshdartItem.Leggings());
    public static final RegistryObject<Item> MARSHDART_BOOTS = REGISTRY.register("marshdart_boots", () -> new MarshdartItem.Boots());
    public static final RegistryObject<Item> TYRANT_HELMET = REGISTRY.register("tyrant_helmet", () -> new TyrantItem.Helmet());
    public static final RegistryObject<Item> TYRANT_CHESTPLATE = REGISTRY.register("tyrant_chestplate", () -> new TyrantItem.Chestplate());
    public static final RegistryObject<Item> TYRANT_LEGGINGS = REGISTRY.register("tyrant_leggings", () -> new TyrantItem.Leggings());
    public static final RegistryObject<Item> TYRANT_BOOTS = REGISTRY.register("tyrant_boots", () -> new TyrantItem.Boots());
    public static final RegistryObject<Item> SCORPION_HELMET = REGISTRY.register("scorpion_helmet", () -> new ScorpionItem.Helmet());
    public static final RegistryObject<Item> SCORPION_CHESTPLATE = REGISTRY.register("scorpion_chestplate", () -> new ScorpionItem.Chestplate());
    public static final RegistryObject<Item> SCORPION_LEGGINGS = REGISTRY.register("scorpion_leggings", () -> new ScorpionItem.Leggings());
    public static final RegistryObject<Item> SCORPION_BOOTS = REGISTRY.register("scorpion_boots", () -> new ScorpionItem.Boots());
    // Block items for three blocks, all with default Item.Properties through block(). Their ids
    // follow the ZoeModBlocks entries.
    public static final RegistryObject<Item> DEATH_DIRT = block(ZoeModBlocks.DEATH_DIRT);
    public static final RegistryObject<Item> DEATH_LEAVES = block(ZoeModBlocks.DEATH_LEAVES);
    public static final RegistryObject<Item> DEATH_LOG = block(ZoeModBlocks.DEATH_LOG);

    // Runs when FMLClientSetupEvent is posted on the mod bus; being static, it is registered by
    // the class-level subscriber without an instance. By this event, item registration is
    // complete, so every get() below returns the registered item instead of failing on an empty
    // RegistryObject.
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Setup event handlers can run off the main thread, alongside other mods' handlers. The
        // property registrations are therefore queued with enqueueWork, which runs them on the
        // main thread, because ItemProperties stores them in a map shared across the game.
        event.enqueueWork(() -> {
            // Each call binds one property id to one item, and item model overrides with a
            // predicate on that id pick a model from the returned float. The lambda receives the
            // stack, the client level, the living entity and an int; this one reads only the
            // stack. The lambda's result is clamped by ClampedItemPropertyFunction to the range 0
            // to 1, so a procedure result of 3 reads as 1.0 and -2 reads as 0.0.
            ItemProperties.register(EXCALIBURE.get(), new ResourceLocation("zoe:excalibure_charge"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) ExcaliburePropertyValueProviderProcedure.execute(itemStackToRender));
            // The explicit cast narrows the procedure's result to the float that the property
            // function has to return.
            ItemProperties.register(CYBERDRUNK.get(), new ResourceLocation("zoe:cyberdrunk_state"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) CyberdrunkPropertyValueProviderProcedure.execute(itemStackToRender));
            // FYBERS and COOKED_FYBERS both use this procedure under different property ids. The
            // two items compute their values the same way, but each item's model must refer to its
            // own id, zoe:fybers_sw for this one.
            ItemProperties.register(FYBERS.get(), new ResourceLocation("zoe:fybers_sw"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) FybersPropertyValueProviderProcedure.execute(itemStackToRender));
            // This function passes the entity along with the stack. The entity argument is
            // nullable in this interface, for instance when a dropped item is rendered with no
            // living holder, so the procedure receives null in that case and has to cope with it.
            ItemProperties.register(EMPIRA.get(), new ResourceLocation("zoe:empira_use"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) EmpiraUsePropertyValueProviderProcedure.execute(entity, itemStackToRender));
            // Same procedure as FYBERS but bound to zoe:cooked_fybers_sw on a different item, so a
            // model file using zoe:fybers_sw has no effect on this item.
            ItemProperties.register(COOKED_FYBERS.get(), new ResourceLocation("zoe:cooked_fybers_sw"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) FybersPropertyValueProviderProcedure.execute(itemStackToRender));
            // Entity-aware like the EMPIRA property, so the procedure here can also be handed a
            // null entity.
            ItemProperties.register(CARBONSTEEL_DRILL.get(), new ResourceLocation("zoe:carbonsteel_drill_use"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) CarbonsteelDrillPropertyValueProviderProcedure.execute(entity, itemStackToRender));
            // Because of the clamp, model overrides on zoe:ego_death_stage can only usefully test
            // thresholds between 0 and 1: any stage value above 1 reads the same as 1.0.
            ItemProperties.register(EGO_DEATH.get(), new ResourceLocation("zoe:ego_death_stage"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) EgoDeathStageProviderProcedure.execute(itemStackToRender));
            // The order of these calls does not matter, since each binds a distinct pair of item
            // and id. Registering the same pair a second time would replace the earlier function,
            // not add a second one.
            ItemProperties.register(FYBER_BUCKET.get(), new ResourceLocation("zoe:fyber_bucket_color"),
                    (itemStackToRender, clientWorld, entity, itemEntityId) -> (float) FyberBucketPropertyValueProviderProcedure.execute(itemStackToRender));
        });
    }

    // Takes the block's RegistryObject rather than the block itself. getId() is known as soon as
    // the block entry is declared, while get() only works after block registration, so calling
    // get() here during static initialisation would fail.
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        // The item's id is the result of block.getId().m_135815_(), which keeps block and item
        // names in step. The supplier calls block.get() only when items are registered, and Forge
        // registers blocks before items, so the BlockItem wraps the already registered block
        // instance.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
