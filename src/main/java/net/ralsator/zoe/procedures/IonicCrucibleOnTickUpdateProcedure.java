package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.ralsator.zoe.block.IonicCrucibleBlock;
import net.ralsator.zoe.block.entity.IonicCrucibleBlockEntity;

/**
 * Runs every 20 ticks. The crucible burns an energy cell (slot 0) as a furnace burns it, for its
 * 1600-tick fuel time (ZoeModFuels), and while it burns it cooks the input (slot 1) by its
 * smelting recipe, 200 ticks an item, into the output (slot 2). BLOCKSTATE shows the energy left:
 * 0 out, then 1, 2, 3 by thirds.
 */
public class IonicCrucibleOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		if (world.m_5776_() || !(world instanceof Level _level) || !(world.m_7702_(pos) instanceof IonicCrucibleBlockEntity crucible))
			return;
		CompoundTag data = crucible.getPersistentData();
		double burnTime = data.m_128459_("zBurnTime");
		double cookTime = data.m_128459_("zCookTime");
		ItemStack input = crucible.m_8020_(1);
		ItemStack output = crucible.m_8020_(2);
		ItemStack result = input.m_41619_() ? ItemStack.f_41583_
				: _level.m_7465_().m_44015_(RecipeType.f_44108_, new SimpleContainer(input), _level).map(r -> r.m_8043_(_level.m_9598_())).orElse(ItemStack.f_41583_);
		boolean canSmelt = !result.m_41619_() && (output.m_41619_()
				|| output.m_41720_() == result.m_41720_() && output.m_41613_() + result.m_41613_() <= output.m_41741_());
		// A new cell is only used when the last one is spent and there is something to smelt.
		if (burnTime <= 0 && canSmelt && !IonicCrucibleEnergySlotReturnProcedure.execute(crucible.m_8020_(0))) {
			crucible.m_8020_(0).m_41774_(1);
			burnTime = 1600;
		}
		if (burnTime > 0) {
			burnTime = Math.max(0, burnTime - 20);
			cookTime = canSmelt ? cookTime + 20 : 0;
			if (canSmelt && cookTime >= 200) {
				cookTime = 0;
				input.m_41774_(1);
				if (output.m_41619_())
					crucible.m_6836_(2, result.m_41777_());
				else
					output.m_41764_(output.m_41613_() + result.m_41613_());
			}
		} else {
			cookTime = 0;
		}
		data.m_128347_("zBurnTime", burnTime);
		data.m_128347_("zCookTime", cookTime);
		crucible.m_6596_();
		int light = burnTime <= 0 ? 0 : (int) Math.ceil(burnTime * 3 / 1600);
		BlockState state = world.m_8055_(pos);
		if (state.m_61143_(IonicCrucibleBlock.BLOCKSTATE) != light)
			world.m_7731_(pos, state.m_61124_(IonicCrucibleBlock.BLOCKSTATE, light), 3);
	}
}
