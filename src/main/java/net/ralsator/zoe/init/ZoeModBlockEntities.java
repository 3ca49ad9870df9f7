/*
 * Declares a DeferredRegister for block entity types under ZoeMod.MODID and two entries in it.
 * Each entry ties a block from ZoeModBlocks to its block entity constructor through the private
 * register helper.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.block.entity.IonicCrucibleBlockEntity;
import net.ralsator.zoe.block.entity.LauncherBlockEntity;

public class ZoeModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ZoeMod.MODID);
	public static final RegistryObject<BlockEntityType<?>> IONIC_CRUCIBLE = register("ionic_crucible", ZoeModBlocks.IONIC_CRUCIBLE, IonicCrucibleBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LAUNCHER = register("launcher", ZoeModBlocks.LAUNCHER, LauncherBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() runs inside the supplier, not when this class loads, so the block only has
		// to exist by the time the register builds this entry. m_58966_ receives null as its only
		// argument.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
