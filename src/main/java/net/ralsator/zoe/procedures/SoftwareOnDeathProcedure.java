/*
 * Runs on every living-death event and resets the installed software's stored state. Any non-empty
 * software stack gets its cooldown set to 0 and its cooldown alert flag set again. Overdrive OS
 * also gets its own cooldown cleared and its charges restored to 3. Avarice gets its rage and
 * immortality values set to 0. All changes are written into the tag of the stack held by the
 * capability.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class SoftwareOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getEntity());
	}

	/**
	 * This overload lets other code apply the same reset without a death event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		// An entity without the capability is read through a freshly made PlayerVariables, so any
		// writes land on that temporary object and are not kept.
		if (entity == null)
			return;
		// reset cooldowns and per-software state of the installed software
		if (ItemStack.f_41583_.m_41720_() != (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_()) {
			(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zSoftwareCooldownAlert", true);
			(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown", 0);
			// The two item checks are independent, but a stack has one item, so at most one of
			// them applies.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.OVERDRIVE_OS.get()) {
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCooldown", 0);
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zOverdriveCharges", 3);
			}
			// Rage and immortality are cleared so the Avarice state starts from zero after death.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.AVARICE.get()) {
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zAvariceRage", 0);
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zAvariceImmortality", 0);
			}
		}
	}
}
