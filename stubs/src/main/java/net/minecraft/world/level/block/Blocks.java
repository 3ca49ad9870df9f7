// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_49990_ = register("water",
			new LiquidBlock(new FluidState("water", 100.0F, true), BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F)));
	public static final Block f_49991_ = register("lava",
			new LiquidBlock(new FluidState("lava", 100.0F, true), BlockBehaviour.Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F).m_60953_(state -> 15)));
	/**
	 * Vanilla fire is a FireBlock that spreads and burns out; here it is a plain block that stays.
	 */
	public static final Block f_50083_ = register("fire", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60953_(state -> 15)));
	/**
	 * These plants are plain blocks here, not the bushes vanilla pops off when unsupported.
	 */
	public static final Block f_50034_ = register("grass", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50035_ = register("fern", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50036_ = register("dead_bush", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50359_ = register("tall_grass", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50360_ = register("large_fern", new Block(BlockBehaviour.Properties.m_284310_().m_60910_()));
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50330_ = register("redstone_block", new PoweredBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));

	private static Block register(String id, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}
}
