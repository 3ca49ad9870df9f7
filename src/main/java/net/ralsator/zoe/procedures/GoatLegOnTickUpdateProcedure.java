/*
 * Per-tick movement handler for the goat leg implant. It acts only when the given stack is that
 * implant, walk mode is off, and the entity is alive, sprinting and lacks the ability flag
 * f_35935_. Away from liquid and in the air, it slams the entity down if open, non-liquid space
 * lies within four blocks below. Away from liquid on the ground, it adds the look direction to
 * horizontal velocity. In liquid, it replaces velocity with the look vector.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;

public class GoatLegOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		new ArrayList();
		double implantIndex = 0;
		double index = 0;
		boolean downBoost = false;
		chosenImplant = implant;
		if (chosenImplant.m_41720_() == ZoeModItems.GOAT_LEG.get()) {
			if (!((ZoeModVariables.PlayerVariables) entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).walkMode) {
				if ((entity.m_6084_() && entity.m_20142_() && !((Player) entity).m_150110_().f_35935_)) {
					entity.f_19864_ = true;
					// Three liquid checks: the block at the feet, the block at head height (y plus
					// the entity's height), and any fluid the entity is submerged in.
					if (!((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() instanceof LiquidBlock) && !((world.m_8055_(BlockPos.m_274561_(x, y + entity.m_20206_(), z))).m_60734_() instanceof LiquidBlock)
							&& !((new Object() {
								// Returns the entity's height in the first registered fluid type
								// that matches the fluid at its block position, or 0 if none
								// matches.
								public double getSubmergedHeight(Entity _entity) {
									for (FluidType fluidType : ForgeRegistries.FLUID_TYPES.get().getValues()) {
										if (_entity.m_9236_().m_6425_(_entity.m_20183_()).getFluidType() == fluidType)
											return _entity.getFluidTypeHeight(fluidType);
									}
									return 0;
								}
							}).getSubmergedHeight(entity) > 0)) {
						if (!entity.m_20096_()) {
							// Scans y-1 through y-4. The first block that is neither solid (per
							// IsSolidBlockCheckProcedure) nor liquid sets downBoost and ends the
							// scan. For example, solid ground at y-1 with air at y-2 still
							// triggers the push.
							for (index = 1; index < 5; index++) {
								if (!(IsSolidBlockCheckProcedure.execute(world, x, (y - index), z))
										&& !((world.m_8055_(BlockPos.m_274561_(x, y - index, z))).m_60734_() instanceof LiquidBlock)) {
									downBoost = true;
									break;
								} else
									downBoost = false;
							}
							if (downBoost) {
								// Keeps horizontal velocity and sets vertical velocity to -10, a
								// hard downward push.
								entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), (-10), entity.m_20184_().m_7094_()));
							}
							// Returns while airborne whether or not the push fired, so the
							// horizontal boost below applies only on the ground.
							return;
						}
						entity.m_20256_(
								new Vec3(entity.m_20184_().m_7096_() + entity.m_20154_().f_82479_, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_() + entity.m_20154_().f_82481_));
					} else {
						// In liquid, the whole velocity, vertical included, is replaced by the
						// look vector rather than added to.
						entity.m_20256_(new Vec3(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_));
					}
				}
			}
		}
	}
}
