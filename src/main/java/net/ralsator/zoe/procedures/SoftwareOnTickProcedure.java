/*
 * Runs after each player tick to manage the software item stored in the player's ZoeModVariables
 * capability. When that stack is in the zoe:software item tag, its zSoftwareCooldown drops by one
 * per tick. At zero, a beep and an off-cooldown message fire once, guarded by the
 * zSoftwareCooldownAlert flag. Every 20 ticks robotechne rises. Each step re-reads the capability;
 * if it is absent, a fresh PlayerVariables is used and writes to it are lost.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class SoftwareOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Player ticks fire in both START and END phases, so filtering to END makes the cooldown
		// fall by exactly one per tick.
		if (event.phase == TickEvent.Phase.END)
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean percentageMode = false;
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_204117_(ItemTags.create(new ResourceLocation("zoe:software")))) {
			// Example: a cooldown of 3 reads 2, 1, 0 on the next three ticks, and Math.max stops
			// it below zero. Each counting tick also clears the alert flag, which re-arms the
			// notice.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zSoftwareCooldown") > 0) {
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zSoftwareCooldownAlert", false);
				(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown",
						Math.max(0, (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zSoftwareCooldown") - 1));
			} else {
				// The flag limits the sound and message to the first tick at zero rather than
				// every tick after it.
				if (!(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zSoftwareCooldownAlert")) {
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zSoftwareCooldownAlert", true);
					// Plays the beep at the player's position with permission level 4, targeting
					// @p at volume 0.5 and pitch 1.75.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
								"playsound zoe:normal_beep player @p ~ ~ ~ 0.5 1.75");
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(
								(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41611_().getString() + " " + Component.m_237115_("software.zoe.off_cooldown").getString()), true);
				}
			}
			// Robotechne grows slightly once every 20 ticks while software is installed
			if (entity.f_19797_ % 20 == 0) {
				{
					// Example: 0.2 becomes 0.205, so 200 such steps add 1.0. ifPresent skips the
					// write when the capability is missing.
					double _setval = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne + 0.005;
					entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.robotechne = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
