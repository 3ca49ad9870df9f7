/*
 * Implements a two-use ability that saves an entity's state and later puts it back. On a first use
 * it stores the passed coordinates, health, food, saturation, oxygen, yaw and pitch under zILY
 * keys in software.m_41784_() of the player-variables capability, then sets zILYreverse. A
 * sneaking first use goes to XiloveyouXTeleportProcedure instead. The next use clears zILYreverse
 * and either cancels or moves the entity back and restores every saved value. Each step fetches
 * the capability again rather than keeping a reference.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.network.ZoeModVariables;

public class XiloveyouXTriggerProcedure {
	/**
	 * x, y and z are both where the effects play and the position saved on a first use, so a later
	 * restore returns the entity to these passed coordinates, not to its own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double scaling = 0;
		double lookY = 0;
		double lookZ = 0;
		double lookX = 0;
		// Nothing runs unless world.m_5776_() is false.
		if (!world.m_5776_()) {
			// A nonzero zSoftwareCooldown blocks both uses. Only the restore path sets it, to 600,
			// so a cancelled second use leaves it unchanged.
			if (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ZoeModVariables.PlayerVariables()).software.m_41784_().m_128459_("zSoftwareCooldown") == 0) {
				if (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ZoeModVariables.PlayerVariables()).software.m_41784_().m_128471_("zILYreverse")) {
					// Second use: either cancel (sneaking early) or restore the state saved on the first use
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYreverse", false);
					// Cancel needs both sneaking and zILYtimer below 20 times robotechne. For
					// example, with robotechne 3 the limit is 60, so a timer of 45 cancels and a
					// timer of 60 restores. Not sneaking always restores.
					if (entity.m_6144_() && entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ZoeModVariables.PlayerVariables()).software.m_41784_().m_128459_("zILYtimer") < 20
									* (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ZoeModVariables.PlayerVariables()).robotechne)) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(Component.m_237115_("software.zoe.iloveyou.cancel").getString()), true);
					} else {
						// Forty FEAR particles are centred half the entity's height above the
						// passed y. The horizontal spread is half its width, and the vertical
						// spread is a random value from -h/2 to h/2. For a height of 1.8 that is
						// y+0.9, with a vertical spread between -0.9 and 0.9.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ZoeModParticleTypes.FEAR.get(), x, y + (entity.m_20206_() / 2f), z, (int) 40,
									entity.m_20205_() / 2f, Mth.m_216263_(RandomSource.m_216327_(), -1 * (entity.m_20206_() / 2f), entity.m_20206_() / 2f),
									entity.m_20205_() / 2f, 0.1);
						{
							boolean _setval = false;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYreverse", _setval);
						}
						{
							// The cooldown starts only here, so a restore locks out both uses
							// until zSoftwareCooldown drops back to 0.
							double _setval = 600;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown", _setval);
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1, 2);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1,
										2, false);
							}
						}
						// The saved yaw and pitch are applied before the move, so the m_9774_ call
						// below sends the restored facing.
						entity.m_146922_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYyaw"));
						entity.m_146926_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpitch"));
						{
							Entity _ent = entity;
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							// The new yaw and pitch are copied into the other rotation fields so
							// they all agree and the turn does not blend from the old facing.
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						// The entity is moved to the saved coordinates. For a ServerPlayer the
						// connection call below also sends the position and the rotation just
						// applied.
						entity.m_6021_((double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionX"),
								(double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionY"),
								(double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionZ"));
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionX"),
									(double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionY"),
									(double) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpositionZ"),
									entity.m_146908_(), entity.m_146909_());
						{
							// Yaw and pitch are written again after the move, so the final facing
							// comes from zILYyaw and zILYpitch whatever the move calls changed.
							Entity _ent = entity;
							_ent.m_146922_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYyaw"));
							_ent.m_146926_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYpitch"));
							_ent.m_5618_(_ent.m_146908_());
							_ent.m_5616_(_ent.m_146908_());
							_ent.f_19859_ = _ent.m_146908_();
							_ent.f_19860_ = _ent.m_146909_();
							if (_ent instanceof LivingEntity _entity) {
								_entity.f_20884_ = _entity.m_146908_();
								_entity.f_20886_ = _entity.m_146908_();
							}
						}
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1, 2);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1,
										2, false);
							}
						}
						// This second burst uses the entity's own coordinates read after the move,
						// so it plays at the restored spot, while the first burst played at the
						// passed x, y, z.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ZoeModParticleTypes.FEAR.get(), entity.m_20185_(), entity.m_20186_() + (entity.m_20206_() / 2f),
									entity.m_20189_(), (int) 40, entity.m_20205_() / 2f,
									Mth.m_216263_(RandomSource.m_216327_(), -1 * (entity.m_20206_() / 2f), entity.m_20206_() / 2f), entity.m_20205_() / 2f, 0.1);
						// Health is written only for a LivingEntity. The -1 stored for other
						// entities on the first use is therefore never applied.
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYhealth"));
						// Food is saved as a double and cast back to int here. Saturation, on the
						// next line, goes back as a float.
						if (entity instanceof Player _player)
							_player.m_36324_().m_38705_((int) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYfood"));
						if (entity instanceof Player _player)
							_player.m_36324_().m_38717_((float) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYsaturation"));
						// Oxygen is cast to int. A value saved on the first use comes back
						// unchanged.
						entity.m_20301_((int) (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128459_("zILYoxygen"));
						// Here f_19789_ is zeroed, m_21219_ is called on a LivingEntity and
						// m_20095_ is called, so none of these carry over from before the restore.
						entity.f_19789_ = 0;
						if (entity instanceof LivingEntity _livingEntity0)
							_livingEntity0.m_21219_();
						entity.m_20095_();
					}
					{
						// This runs on both the cancel and the restore path, so the next second
						// use starts with zILYtimer at 0.
						double _setval = 0;
						(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYtimer", _setval);
					}
				} else {
					// A sneaking first use only calls the teleport procedure. It saves no state
					// and leaves zILYreverse false, so the next use is again a first use.
					if (entity.m_6144_()) {
						XiloveyouXTeleportProcedure.execute(world, entity);
					} else {
						// First use: remember position, vitals and rotation for a later restore
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ZoeModParticleTypes.FEAR.get(), x, y + (entity.m_20206_() / 2f), z, (int) 40, entity.m_20205_() / 2f,
									Mth.m_216263_(RandomSource.m_216327_(), -1 * (entity.m_20206_() / 2f), entity.m_20206_() / 2f), entity.m_20205_() / 2f, 0.1);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 1,
										1, false);
							}
						}
						{
							boolean _setval = true;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYreverse", _setval);
						}
						{
							// The passed x, y and z are saved, not the entity's own coordinates.
							double _setval = x;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYpositionX", _setval);
						}
						{
							double _setval = y;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYpositionY", _setval);
						}
						{
							double _setval = z;
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYpositionZ", _setval);
						}
						{
							// An entity that is not a LivingEntity is saved with -1 health. Food
							// and saturation for an entity that is not a Player are saved as 0.
							double _setval = (entity instanceof LivingEntity _entity ? _entity.m_21223_() : -1);
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYhealth", _setval);
						}
						{
							double _setval = (entity instanceof Player _player ? _player.m_36324_().m_38702_() : 0);
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYfood", _setval);
						}
						{
							double _setval = (entity instanceof Player _player ? _player.m_36324_().m_38722_() : 0);
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYsaturation", _setval);
						}
						{
							double _setval = entity.m_20146_();
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYoxygen", _setval);
						}
						{
							double _setval = (entity.m_146909_());
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYpitch", _setval);
						}
						{
							double _setval = (entity.m_146908_());
							(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zILYyaw", _setval);
						}
						// Saved health of 1 or less sets zILYcomeback. Because non-living entities
						// are saved with -1, the flag is set for them too. This procedure only
						// ever sets it to true.
						if ((entity instanceof LivingEntity _entity ? _entity.m_21223_() : -1) <= 1) {
							{
								boolean _setval = true;
								(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYcomeback", _setval);
							}
						}
						// The use message is sent with the boolean true after all values are
						// stored, and only when the player's level m_5776_() is false.
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_(Component.m_237115_("software.zoe.iloveyou.use").getString()), true);
					}
				}
			}
		}
	}
}
