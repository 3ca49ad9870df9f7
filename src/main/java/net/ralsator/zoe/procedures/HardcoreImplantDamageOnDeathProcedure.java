/*
 * On a player's death, when the hardcore implants config is on, walks every implant slot and
 * lowers each equipped implant's zQuality tag by 10 times the configured scale. An implant whose
 * quality falls to zero or below is cleared from its slot through SetImplantVariableProcedure, and
 * the player gets a chat message naming it.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;

@Mod.EventBusSubscriber
public class HardcoreImplantDamageOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double implantIndex = 0;
		new ArrayList();
		ItemStack chosenImplant = ItemStack.f_41583_;
		ItemStack newImplant = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			if (entity instanceof Player && (ZoeConfigConfiguration.HARDCOREIMPLANTS.get())) {
				// The slot count comes from ImplantVariableArrayProcedure, and implantIndex
				// advances with index0, so each slot is visited once.
				for (int index0 = 0; index0 < (ImplantVariableArrayProcedure.execute(entity)).size(); index0++) {
					chosenImplant = GetImplantFromArrayProcedure.execute(entity, implantIndex);
					// Empty slots are skipped by comparing the slot's item with the empty stack's
					// item.
					if (chosenImplant.m_41720_() != (ItemStack.f_41583_).m_41720_()) {
						// Example with a scale of 1: quality 25 drops to 15, then 5, and on the
						// third death to -5, which breaks the implant.
						chosenImplant.m_41784_().m_128347_("zQuality",
								chosenImplant.m_41784_().m_128459_("zQuality") - (10 * (double) ZoeConfigConfiguration.HARDCOREIMPLANTSCALE.get()));
						if (chosenImplant.m_41784_().m_128459_("zQuality") <= 0) {
							SetImplantVariableProcedure.execute(entity, ItemStack.f_41583_, implantIndex);
							if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
								_player.m_5661_(Component.m_237113_(("" + chosenImplant.m_41611_().getString() + " " + Component.m_237115_("implant.zoe.breaks").getString())), (false));
						}
					}
					implantIndex = implantIndex + 1;
				}
			}
		}
	}
}
