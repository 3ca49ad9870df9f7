// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** A tool of the stone tier: right for the blocks of its mineable tag that need no iron or diamond tool. */
public class DiggerItem extends Item {
	private static final TagKey<Block> NEEDS_IRON = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("needs_iron_tool"));
	private static final TagKey<Block> NEEDS_DIAMOND = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("needs_diamond_tool"));
	private final TagKey<Block> blocks;

	public DiggerItem(TagKey<Block> blocks, Item.Properties properties) {
		super(properties);
		this.blocks = blocks;
	}

	@Override
	public boolean m_8096_(BlockState state) {
		return is(state, blocks) && !is(state, NEEDS_IRON) && !is(state, NEEDS_DIAMOND);
	}

	private static boolean is(BlockState state, TagKey<Block> tag) {
		return ForgeRegistries.BLOCKS.tags().getTag(tag).contains(state.m_60734_());
	}
}
