/*
 * Implements a directional block with a block entity, a GUI and a repeating update loop. Placement
 * sets FACING and arms a timer through m_186460_; each timed run calls
 * IonicCrucibleOnTickUpdateProcedure with the block's coordinates and then arms the timer again.
 * The integer BLOCKSTATE, 0 to 3, controls only the light level, since the shape method returns
 * one shape for every value and facing. Using the block on the server opens
 * IonicCrucibleInterfaceMenu, passing it the position. When the block is replaced by a different
 * block, the block entity's contents are dropped. The comparator reading comes from the same
 * entity.
 */
package net.ralsator.zoe.block;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.ralsator.zoe.block.entity.IonicCrucibleBlockEntity;
import net.ralsator.zoe.procedures.IonicCrucibleOnTickUpdateProcedure;
import net.ralsator.zoe.world.inventory.IonicCrucibleInterfaceMenu;

public class IonicCrucibleBlock extends Block implements EntityBlock {
	/**
	 * Allowed values are 0 to 3. The light lambda maps them as 1 to 10, 2 to 12, 3 to 15, and 0 to
	 * 0.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public IonicCrucibleBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.BASEDRUM).m_60918_(SoundType.f_56743_).m_60913_(2f, 40f)
				.m_60953_(s -> {
					// light level depends on the blockstate value
					if (s.m_61143_(BLOCKSTATE) == 1)
						return 10;
					if (s.m_61143_(BLOCKSTATE) == 2)
						return 12;
					if (s.m_61143_(BLOCKSTATE) == 3)
						return 15;
					// Only 0 reaches this line, because the property allows no value outside 0 to
					// 3.
					return 0;
				}).m_60999_().m_60955_().m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false));
		// Sets FACING on the default state to NORTH and leaves BLOCKSTATE at the state
		// definition's default.
		m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Answers true for every state and position.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0, unlike the full carbonsteel block's 15.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// This shape does not vary with the state, position or context.
		return Shapes.m_83040_();
	}

	/**
	 * Every branch below builds the same union of three boxes: x and z 2 to 14 at y 0 to 10, x and
	 * z 0 to 16 at y 10 to 20, and x and z 2 to 14 at y 20 to 30. Neither BLOCKSTATE nor FACING
	 * changes the result, so a shape edit must be repeated in all sixteen copies to stay
	 * consistent.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		if (state.m_61143_(BLOCKSTATE) == 1) {
			return switch (state.m_61143_(FACING)) {
				case NORTH ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case EAST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case WEST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				default ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
			};
		} else if (state.m_61143_(BLOCKSTATE) == 2) {
			return switch (state.m_61143_(FACING)) {
				case NORTH ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case EAST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case WEST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				default ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
			};
		} else if (state.m_61143_(BLOCKSTATE) == 3) {
			return switch (state.m_61143_(FACING)) {
				case NORTH ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case EAST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				case WEST ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
				default ->
						Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
								m_49796_(0, 10, 0, 16, 20, 16));
			};
		}
		return switch (state.m_61143_(FACING)) {
			case NORTH ->
					Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
							m_49796_(0, 10, 0, 16, 20, 16));
			case EAST ->
					Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
							m_49796_(0, 10, 0, 16, 20, 16));
			case WEST ->
					Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
							m_49796_(0, 10, 0, 16, 20, 16));
			default ->
					Shapes.m_83124_(m_49796_(2, 0, 2, 14, 10, 14), m_49796_(2, 20, 2, 14, 30, 14),
							m_49796_(0, 10, 0, 16, 20, 16));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties have to be registered here, because the constructor's m_61124_ and every
		// m_61143_ call in this class read or set them.
		builder.m_61104_(FACING, BLOCKSTATE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING becomes the direction from context.m_8125_ passed through m_122424_. BLOCKSTATE
		// keeps its default value.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation changes only FACING. BLOCKSTATE carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is applied as a rotation of the whole state, obtained from mirrorIn.m_54846_
		// for the current facing.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Starts the loop. The same call is repeated at the end of each timed run, so each run
		// queues the next.
		world.m_186460_(pos, this, 20);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		// The procedure takes plain int coordinates, so the position is unpacked here.
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();

		IonicCrucibleOnTickUpdateProcedure.execute(world, x, y, z);

		// Without this repeat the procedure would run once after placement and then stop.
		world.m_186460_(pos, this, 20);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand,
			BlockHitResult hit) {
		// The super result is discarded. SUCCESS is returned in every case, including on the
		// client, where no screen is opened here.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only a ServerPlayer opens the screen, so the menu is created on the server side.
		if (entity instanceof ServerPlayer player)
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is a fixed literal rather than a translated key.
					return Component.m_237113_("Ionic Crucible");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A fresh buffer carries the block position into the menu. The same pos is
					// also handed to openScreen.
					return new IonicCrucibleInterfaceMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity or when it does not implement MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed crucible gets its own IonicCrucibleBlockEntity.
		return new IonicCrucibleBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The super result is ignored. The event goes to the block entity, and the method returns
		// false when none exists.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block itself changes. Changing BLOCKSTATE or FACING keeps the entity
		// and its contents, and in that case super is not called at all.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof IonicCrucibleBlockEntity be) {
				// Drops the entity's contents at pos before m_46717_ and the super call remove the
				// block.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Returns true for every state. The value it pairs with comes from m_6782_ below.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// The value comes from m_38938_ over the entity's contents. A missing entity, or one of
		// another type, yields 0.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof IonicCrucibleBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
