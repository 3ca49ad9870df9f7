/*
 * On each END-phase player tick where world.m_5776_() is false and entity.m_20072_() is true,
 * calls m_20301_(300) on a player carrying AMPHEBIC_THRUSTERS in the legs, HYDROPHOBIC_COATING in
 * the skin and MECHANICAL_SKULL in the skeleton implant lists. onPlayerTick passes the level from
 * the player's m_9236_(), while the public overload accepts any level and entity.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FyberlikeComboProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering to the END phase runs the check once per tick instead of twice, after the
		// player's own tick update.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		double implantIndex = 0;
		boolean implant1 = false;
		boolean implant2 = false;
		boolean implant3 = false;
		if (!world.m_5776_() && entity.m_20072_()) {
			implantIndex = 0;
			// This scan uses the same index scheme as the others: the list is fetched again on
			// each pass, and entries that are not ItemStacks count as f_41583_.
			for (int index0 = 0; index0 < (int) (GetLegsImplantsProcedure.execute(entity).size()); index0++) {
				chosenImplant = GetLegsImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r0
						? _r0
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.AMPHEBIC_THRUSTERS.get()) {
					implant1 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			// Each missing implant returns early, so the skin and skeleton lists are fetched only
			// after the earlier checks have passed.
			if (!(implant1 == true))
				return;
			implantIndex = 0;
			for (int index1 = 0; index1 < (int) (GetSkinImplantsProcedure.execute(entity).size()); index1++) {
				chosenImplant = GetSkinImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r30
						? _r30
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.HYDROPHOBIC_COATING.get()) {
					implant2 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			if (!(implant2 == true))
				return;
			implantIndex = 0;
			for (int index2 = 0; index2 < (int) (GetSkeletonImplantsProcedure.execute(entity).size()); index2++) {
				chosenImplant = GetSkeletonImplantsProcedure.execute(entity).get((int) (implantIndex)) instanceof ItemStack _r59
						? _r59
						: ItemStack.f_41583_;
				if (chosenImplant.m_41720_() == ZoeModItems.MECHANICAL_SKULL.get()) {
					implant3 = true;
					break;
				}
				implantIndex = implantIndex + 1;
			}
			if (!(implant3 == true))
				return;
			// This line is reached only when all three flags are true, and the value 300 is set
			// again on every qualifying tick.
			entity.m_20301_(300);
		}
	}
}
