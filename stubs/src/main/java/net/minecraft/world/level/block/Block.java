// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	/** setBlock flags: neighbours are updated and clients told. */
	public static final int f_50065_ = 3;
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		this.f_49792_ = builder.create();
		m_49959_(f_49792_.m_61090_());
	}

	/** getDescriptionId */
	public String m_7705_() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		this.defaultState = state;
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return f_49792_;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	/** A box in sixteenths of a block. */
	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	/** The state a block item places, before the placer is known. */
	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	/** Called by the block item right after it set the state at pos. */
	public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
	}

	/** Client display tick; particles it makes are not drawn. */
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
	}

	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		// Vanilla lets sky light through only a shape that is not a full cube and holds no fluid;
		// here only whether the state occludes decides.
		return !state.m_60815_();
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
			// Vanilla scatters each item around the centre with random motion and drops nothing
			// when doTileDrops is off; here it sits at the exact centre.
			ItemEntity item = new ItemEntity(serverLevel, origin.f_82479_, origin.f_82480_, origin.f_82481_, stack);
			item.m_32010_(10);
			serverLevel.m_7967_(item);
		}
	}

	/** The block's item: the registered item with the block's id, or air. */
	@Override
	public net.minecraft.world.item.Item m_5456_() {
		// Vanilla finds the block item that places this block under any id (redstone wire gives
		// redstone); here only an item with the same id counts.
		net.minecraft.world.item.Item item = ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(this));
		return item != null ? item : net.minecraft.world.item.Items.f_41852_;
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
