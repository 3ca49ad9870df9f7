// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	/** Rolls the block's loot table (data/<ns>/loot_tables/blocks/<path>.json) and drops each stack at the position. */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, @Nullable BlockEntity blockEntity) {
		if (!(level instanceof ServerLevel serverLevel))
			return;
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
		LootTable table = serverLevel.m_7654_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
		if (table == null)
			return;
		Vec3 origin = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
		for (ItemStack stack : table.m_287195_(new LootParams.Builder(serverLevel).m_287286_(LootContextParams.f_81460_, origin)
				.m_287286_(LootContextParams.f_81461_, state).m_287289_(LootContextParams.f_81462_, blockEntity).m_287235_(LootContextParamSets.f_81410_))) {
			ItemEntity item = new ItemEntity(serverLevel, origin.f_82479_, origin.f_82480_, origin.f_82481_, stack);
			item.m_32010_(10);
			serverLevel.m_7967_(item);
		}
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
