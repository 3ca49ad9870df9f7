/*
 * Declares the mod's blocks as deferred registry entries under the zoe namespace, each pairing a
 * lowercase registry name with a supplier that constructs the matching block class. Nothing is
 * built at class load: each supplier runs when REGISTRY, once attached to a mod event bus, handles
 * the block registry event, and only then do the RegistryObject fields return blocks. Other code
 * reaches a block through its field's get(); for example, CARBONSTEEL_BLOCK resolves to the block
 * named zoe:carbonsteel_block.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.block.AntennaBlock;
import net.ralsator.zoe.block.CarbonsteelBlockBlock;
import net.ralsator.zoe.block.CarbonsteelFenceBlock;
import net.ralsator.zoe.block.CarbonsteelFenceGateBlock;
import net.ralsator.zoe.block.CarbonsteelGateBlock;
import net.ralsator.zoe.block.CarbonsteelGateSlabBlock;
import net.ralsator.zoe.block.CarbonsteelGateStairsBlock;
import net.ralsator.zoe.block.CarbonsteelGateTrapdoorBlock;
import net.ralsator.zoe.block.CarbonsteelGateWallBlock;
import net.ralsator.zoe.block.CarbonsteelIlluminantBlock;
import net.ralsator.zoe.block.CarbonsteelSlabBlock;
import net.ralsator.zoe.block.CarbonsteelStairsBlock;
import net.ralsator.zoe.block.CarbonsteelWallBlock;
import net.ralsator.zoe.block.DeathDirtBlock;
import net.ralsator.zoe.block.DeathLeavesBlock;
import net.ralsator.zoe.block.DeathLogBlock;
import net.ralsator.zoe.block.GrindingWheelBlock;
import net.ralsator.zoe.block.IonicCrucibleBlock;
import net.ralsator.zoe.block.LauncherBlock;
import net.ralsator.zoe.block.LumotechCyberstationBlock;
import net.ralsator.zoe.block.MakeshiftCyberstationBlock;
import net.ralsator.zoe.block.MechanicalBeaconBlock;
import net.ralsator.zoe.block.MechanicalCyberstationBlock;
import net.ralsator.zoe.block.NiltechCyberstationBlock;
import net.ralsator.zoe.block.PlatherBlockBlock;
import net.ralsator.zoe.block.ReassemblerBlock;
import net.ralsator.zoe.block.ReinforcedCarbonsteelBlock;
import net.ralsator.zoe.block.ReinforcedCarbonsteelSlabBlock;
import net.ralsator.zoe.block.ReinforcedCarbonsteelStairsBlock;
import net.ralsator.zoe.block.ReinforcedCarbonsteelWallBlock;
import net.ralsator.zoe.block.SiliconeBlockBlock;
import net.ralsator.zoe.block.SoftwareComputatorBlock;
import net.ralsator.zoe.block.TitaniumBlockBlock;
import net.ralsator.zoe.block.TitaniumGateBlock;
import net.ralsator.zoe.block.TitaniumOreBlock;

/**
 * Holds only static constants, and each field is a handle that stays empty until registration
 * fills it, so calling get() earlier throws instead of returning a block.
 */
public class ZoeModBlocks {

	/**
	 * The second argument is the namespace, so every name registered below becomes zoe:name; a
	 * name repeated in this class makes register throw, and names must be valid lowercase resource
	 * paths.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "zoe");

	/**
	 * The registry name comes from the string, not the field, so renaming the field leaves ids
	 * alone, while changing the string changes the stored id zoe:mechanical_cyberstation that
	 * existing worlds refer to.
	 */
	public static final RegistryObject<Block> MECHANICAL_CYBERSTATION = REGISTRY.register("mechanical_cyberstation",
			() -> new MechanicalCyberstationBlock());
	public static final RegistryObject<Block> CARBONSTEEL_BLOCK = REGISTRY.register("carbonsteel_block",
			() -> new CarbonsteelBlockBlock());
	/**
	 * The gate stairs, slab, wall and trapdoor are separate entries with their own block classes,
	 * and nothing about them is derived from the carbonsteel_gate entry.
	 */
	public static final RegistryObject<Block> CARBONSTEEL_GATE = REGISTRY.register("carbonsteel_gate",
			() -> new CarbonsteelGateBlock());
	public static final RegistryObject<Block> CARBONSTEEL_STAIRS = REGISTRY.register("carbonsteel_stairs",
			() -> new CarbonsteelStairsBlock());
	public static final RegistryObject<Block> CARBONSTEEL_GATE_STAIRS = REGISTRY.register("carbonsteel_gate_stairs",
			() -> new CarbonsteelGateStairsBlock());
	public static final RegistryObject<Block> CARBONSTEEL_SLAB = REGISTRY.register("carbonsteel_slab",
			() -> new CarbonsteelSlabBlock());
	public static final RegistryObject<Block> CARBONSTEEL_GATE_SLAB = REGISTRY.register("carbonsteel_gate_slab",
			() -> new CarbonsteelGateSlabBlock());
	public static final RegistryObject<Block> CARBONSTEEL_WALL = REGISTRY.register("carbonsteel_wall",
			() -> new CarbonsteelWallBlock());
	public static final RegistryObject<Block> CARBONSTEEL_GATE_WALL = REGISTRY.register("carbonsteel_gate_wall",
			() -> new CarbonsteelGateWallBlock());
	public static final RegistryObject<Block> CARBONSTEEL_ILLUMINANT = REGISTRY.register("carbonsteel_illuminant",
			() -> new CarbonsteelIlluminantBlock());
	public static final RegistryObject<Block> CARBONSTEEL_GATE_TRAPDOOR = REGISTRY.register("carbonsteel_gate_trapdoor",
			() -> new CarbonsteelGateTrapdoorBlock());
	/**
	 * Each supplier calls a no-argument constructor, so a block's properties are set inside its
	 * own class rather than here.
	 */
	public static final RegistryObject<Block> TITANIUM_ORE = REGISTRY.register("titanium_ore",
			() -> new TitaniumOreBlock());
	public static final RegistryObject<Block> TITANIUM_BLOCK = REGISTRY.register("titanium_block",
			() -> new TitaniumBlockBlock());
	/**
	 * The four cyberstation variants are registered as distinct blocks, so code that must handle
	 * all of them has to check each field.
	 */
	public static final RegistryObject<Block> LUMOTECH_CYBERSTATION = REGISTRY.register("lumotech_cyberstation",
			() -> new LumotechCyberstationBlock());
	public static final RegistryObject<Block> MAKESHIFT_CYBERSTATION = REGISTRY.register("makeshift_cyberstation",
			() -> new MakeshiftCyberstationBlock());
	public static final RegistryObject<Block> NILTECH_CYBERSTATION = REGISTRY.register("niltech_cyberstation",
			() -> new NiltechCyberstationBlock());
	public static final RegistryObject<Block> SOFTWARE_COMPUTATOR = REGISTRY.register("software_computator",
			() -> new SoftwareComputatorBlock());
	public static final RegistryObject<Block> TITANIUM_GATE = REGISTRY.register("titanium_gate",
			() -> new TitaniumGateBlock());
	public static final RegistryObject<Block> SILICONE_BLOCK = REGISTRY.register("silicone_block",
			() -> new SiliconeBlockBlock());
	public static final RegistryObject<Block> REINFORCED_CARBONSTEEL = REGISTRY.register("reinforced_carbonsteel",
			() -> new ReinforcedCarbonsteelBlock());
	/**
	 * The reinforced set reuses the reinforced_carbonsteel base name with _slab, _stairs and _wall
	 * suffixes, mirroring the plain carbonsteel set above.
	 */
	public static final RegistryObject<Block> REINFORCED_CARBONSTEEL_SLAB = REGISTRY
			.register("reinforced_carbonsteel_slab", () -> new ReinforcedCarbonsteelSlabBlock());
	public static final RegistryObject<Block> REINFORCED_CARBONSTEEL_STAIRS = REGISTRY
			.register("reinforced_carbonsteel_stairs", () -> new ReinforcedCarbonsteelStairsBlock());
	public static final RegistryObject<Block> REINFORCED_CARBONSTEEL_WALL = REGISTRY
			.register("reinforced_carbonsteel_wall", () -> new ReinforcedCarbonsteelWallBlock());
	/**
	 * carbonsteel_fence_gate is a separate name and block class from carbonsteel_gate, so the two
	 * are different blocks despite the similar names.
	 */
	public static final RegistryObject<Block> CARBONSTEEL_FENCE = REGISTRY.register("carbonsteel_fence",
			() -> new CarbonsteelFenceBlock());
	public static final RegistryObject<Block> CARBONSTEEL_FENCE_GATE = REGISTRY.register("carbonsteel_fence_gate",
			() -> new CarbonsteelFenceGateBlock());
	public static final RegistryObject<Block> GRINDING_WHEEL = REGISTRY.register("grinding_wheel",
			() -> new GrindingWheelBlock());
	public static final RegistryObject<Block> MECHANICAL_BEACON = REGISTRY.register("mechanical_beacon",
			() -> new MechanicalBeaconBlock());
	/**
	 * A constructor that fails inside a supplier surfaces during the block registry event, not
	 * when this class loads.
	 */
	public static final RegistryObject<Block> LAUNCHER = REGISTRY.register("launcher", () -> new LauncherBlock());
	public static final RegistryObject<Block> IONIC_CRUCIBLE = REGISTRY.register("ionic_crucible",
			() -> new IonicCrucibleBlock());
	public static final RegistryObject<Block> PLATHER_BLOCK = REGISTRY.register("plather_block",
			() -> new PlatherBlockBlock());
	public static final RegistryObject<Block> REASSEMBLER = REGISTRY.register("reassembler",
			() -> new ReassemblerBlock());
	/**
	 * To add a block, add one more field of this form with a unique lowercase name and a supplier
	 * for its class.
	 */
	public static final RegistryObject<Block> ANTENNA = REGISTRY.register("antenna", () -> new AntennaBlock());
	/**
	 * Static fields initialize top to bottom, so entries are handed to REGISTRY in declaration
	 * order.
	 */
	public static final RegistryObject<Block> DEATH_DIRT = REGISTRY.register("death_dirt", () -> new DeathDirtBlock());
	public static final RegistryObject<Block> DEATH_LEAVES = REGISTRY.register("death_leaves",
			() -> new DeathLeavesBlock());
	public static final RegistryObject<Block> DEATH_LOG = REGISTRY.register("death_log", () -> new DeathLogBlock());
}
