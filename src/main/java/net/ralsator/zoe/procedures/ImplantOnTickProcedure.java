/*
 * Drives the per-tick implant effects for players. At the end phase of each player tick, and only
 * while world.m_5776_() is false, it walks 18 implant slots through GetImplantFromArrayProcedure
 * and hands each stack to every implant handler. The player's f_19797_ counter throttles them:
 * seven handlers run every 5 ticks, two every 20, and four on each tick. Slots whose item differs
 * from that of ItemStack.f_41583_ are counted, and every 5 ticks that count goes to
 * ImplantBiotechneOnTickProcedure.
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

@Mod.EventBusSubscriber
public class ImplantOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the work runs once per player tick rather than in both
		// phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack implantTest = ItemStack.f_41583_;
		double implantIterator = 0;
		double implantCounter = 0;
		if (!world.m_5776_()) {
			for (int index0 = 0; index0 < 18; index0++) {
				implantTest = GetImplantFromArrayProcedure.execute(entity, implantIterator);
				// Every handler gets every slot's stack, including slots without an implant. At
				// tick 40 both modulo tests pass and all 13 handlers run, at tick 45 eleven run,
				// and at tick 41 only the four unthrottled ones run.
				if (entity.f_19797_ % 5 == 0) {
					DeadeyeOpticsOnTickProcedure.execute(entity, implantTest);
					MarksmanOpticsOnTickProcedure.execute(entity, implantTest);
					ReinforcedTibiaOnTickProcedure.execute(entity, implantTest);
					ThermostaticInjectionOnTickProcedure.execute(entity, implantTest);
					DenseMarrowOnTickProcedure.execute(entity, implantTest);
					RotorJointsOnTickProcedure.execute(entity, implantTest);
					NomexPaddingOnTickProcedure.execute(entity, implantTest);
				}
				if (entity.f_19797_ % 20 == 0) {
					NocturneOpticsOnTickProcedure.execute(world, x, y, z, entity, implantTest);
					ArbitraryStomachOnTickProcedure.execute(entity, implantTest);
				}
				EscapeSystemOnTickProcedure.execute(world, x, y, z, entity, implantTest);
				NanomedsOnTickProcedure.execute(entity, implantTest);
				GoatLegOnTickUpdateProcedure.execute(world, x, y, z, entity, implantTest);
				ImplantCooldownTimerProcedure.execute(entity, implantTest);
				implantIterator = implantIterator + 1;
				if (implantTest.m_41720_() != ItemStack.f_41583_.m_41720_()) {
					implantCounter = implantCounter + 1;
				}
			}
			// Runs after the loop so the count covers all 18 slots, and is skipped when no slot
			// held an item.
			if (entity.f_19797_ % 5 == 0 && implantCounter > 0) {
				ImplantBiotechneOnTickProcedure.execute(entity, implantCounter);
			}
		}
	}
}
