/*
 * Responds to the release of a key, choosing by how long it was held, given in milliseconds as
 * pressedms. A hold of 500 ms or more opens the StatsDisplay menu. A shorter hold first moves any
 * biotechne above the humanity attribute into that attribute and resets biotechne to 1. It then
 * opens ImplantDisplay when the entity rides a BiostationEntity, and ImplantViewDisplay otherwise.
 * Menus open only for a ServerPlayer and carry the block position built from x, y and z; the
 * capability and attribute changes do not depend on the entity being a player.
 */
package net.ralsator.zoe.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.entity.BiostationEntity;
import net.ralsator.zoe.network.ZoeModVariables;
import net.ralsator.zoe.world.inventory.ImplantDisplayMenu;
import net.ralsator.zoe.world.inventory.ImplantViewDisplayMenu;
import net.ralsator.zoe.world.inventory.StatsDisplayMenu;

public class UtilityOnKeyReleasedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double pressedms) {
		if (entity == null)
			return;
		double pastHealth = 0;
		// A long press opens the stats screen, a short press the implant screens
		if (pressedms >= 500) {
			if (entity instanceof ServerPlayer _ent) {
				// The position is written into a fresh buffer for the menu built here, and is also
				// passed to openScreen, which sends it with the open request so the client side
				// gets the same position.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StatsDisplay");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new StatsDisplayMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			// Biotechne is read through orElse, so an entity without the capability is compared
			// using a default PlayerVariables. Example: biotechne 5 against a humanity value of 3
			// sets humanity to 5 and biotechne to 1, while biotechne 2 against 3 leaves both
			// unchanged.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).biotechne > ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_()) {
				((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity")))
						.m_22100_((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).biotechne);
				{
					double _setval = 1;
					// The write goes through ifPresent and is then synced, so both the reset and
					// the sync happen only when the capability exists.
					entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.biotechne = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Riding a BiostationEntity takes priority; riding anything else, or nothing, falls
			// through to the view branch.
			if (entity.m_20159_() && entity.m_20202_() instanceof BiostationEntity) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("ImplantDisplay");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new ImplantDisplayMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else {
				// Stores the entity's own UUID string in viewImplantPlayerUUID and syncs it before
				// the menu below is opened; this happens only when world.m_5776_() is false.
				if (!world.m_5776_()) {
					{
						String _setval = (entity.m_20149_());
						entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.viewImplantPlayerUUID = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen((ServerPlayer) _ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("ImplantViewDisplay");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new ImplantViewDisplayMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		}
	}
}
