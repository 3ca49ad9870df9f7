/*
 * Runs only on the server and picks one of two actions by the entity's sneak state, keeping its
 * state in the tag of the `software` stack held in the player-variables capability. While
 * sneaking, it emits red light particles, stores a push strength that scales with `robotechne`,
 * sets a software cooldown and plays two sounds. Otherwise it flips the `zRedqueenAttract` flag,
 * shows the new on/off state in the action bar and plays a beep whose pitch tells the two states
 * apart.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.network.ZoeModVariables;

public class RedqueenTriggerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both branches run only when the world is not client-side, so the particles, tag writes
		// and commands all happen on the server.
		if (!world.m_5776_()) {
			{
				if (entity.m_6144_()) {
					// Spawns 30 particles spread 0.5 on each axis around the given position, with
					// speed 0.5.
					if (world instanceof ServerLevel _level)
						_level.m_8767_((ZoeModParticleTypes.REDLIGHT.get()), x, y, z, 30, 0.5, 0.5, 0.5, 0.5);
					{
						// If the entity has no capability, a new default PlayerVariables is used
						// in place of the missing one.
						ZoeModVariables.PlayerVariables _vars = entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables());
						// The push strength is 10 times the cube root of robotechne: 8 gives 20,
						// 27 gives 30, 0 gives 0, and a negative value gives a negative push.
						_vars.software.m_41784_().m_128347_("zRedqueenPush", 10 * Math.cbrt(((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).robotechne)));
					}
					{
						ZoeModVariables.PlayerVariables _vars = entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables());
						// The cooldown is overwritten with 100 on every sneak trigger, whatever
						// its earlier value.
						_vars.software.m_41784_().m_128347_("zSoftwareCooldown", 100);
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The beacon activation sound plays at volume 3 and a low pitch of
							// 0.3, with no player excluded.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate"))), SoundSource.PLAYERS, 3, 0.3f);
						} else {
							_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.beacon.activate"))), SoundSource.PLAYERS, 3, 0.3f, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// A second sound layers on top at volume 0.75 and pitch 1.5.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact"))), SoundSource.PLAYERS, (float) 0.75, 1.5f);
						} else {
							_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact"))), SoundSource.PLAYERS, (float) 0.75, 1.5f, false);
						}
					}
				} else {
					{
						ZoeModVariables.PlayerVariables _vars = entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables());
						// Writes the negation of the stored flag, so an absent key reads as false
						// and the first use turns attract on.
						_vars.software.m_41784_().m_128379_("zRedqueenAttract", (!((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zRedqueenAttract"))));
					}
					// Re-reads the flag after the toggle, so this branch reports the new state.
					if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zRedqueenAttract")) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(
									Component.m_237113_("[" + Component.m_237115_("software.zoe.redqueen.attract_on").getString() + "]"), true);
						// Runs `playsound` at permission level 4 from the given position for the
						// nearest player; pitch 2 marks attract on, and pitch 1 in the other
						// branch marks it off.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_()
									.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											"playsound zoe:beep_fail player @p ~ ~ ~ 0.5 2");
					} else {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(
									Component.m_237113_("[" + Component.m_237115_("software.zoe.redqueen.attract_off").getString() + "]"), true);
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_()
									.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
											"playsound zoe:beep_fail player @p ~ ~ ~ 0.5 1");
					}
				}
			}
		}
	}
}
