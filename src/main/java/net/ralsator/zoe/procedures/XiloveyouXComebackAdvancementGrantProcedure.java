/*
 * Tracks a revenge kill for entities whose software slot holds the X_ILOVEYOU_X item, and grants
 * the zoe:the_ultimate_comback advancement when one happens. Each death with a killing entity is
 * handled only when world.m_5776_() is false. The victim's software tag either records who killed
 * whom or has its comeback state cleared. The killer's software tag is then checked for a stored
 * pair matching this death in reverse. Both checks run for the same death, victim first, and the
 * killer's state is cleared after its check whether or not the advancement was granted.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class XiloveyouXComebackAdvancementGrantProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// The killing entity comes from the source's m_7639_; deaths without one stop at the null
		// check in the private execute.
		execute(event, event.getEntity().m_9236_(), event.getSource(), event.getEntity(), event.getSource().m_7639_());
	}

	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		execute(null, world, damagesource, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		if (!world.m_5776_()) {
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.X_ILOVEYOU_X.get()) {
				// The pair is stored only when zILYreverse and zILYcomeback are both true and the
				// damage is not of type DamageTypes.f_286979_. Any other death of a wearer clears
				// the flag and both UUID strings, so an older pair does not linger.
				if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zILYreverse") && !damagesource.m_276093_(DamageTypes.f_286979_)
						&& (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128471_("zILYcomeback")) {
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackKillerUUID", sourceentity.m_20149_());
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackVictimUUID", entity.m_20149_());
				} else {
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYcomeback", false);
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackKillerUUID", "");
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackVictimUUID", "");
				}
			}
			// Example: A wears the software and B kills A, which stores killer B and victim A in
			// A's tag. When A later kills B, A is the source here. The stored killer resolves to
			// B, the current victim, and the stored victim resolves to A, the killer, so A is
			// granted the advancement.
			if ((sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ZoeModItems.X_ILOVEYOU_X.get()) {
				// Grant the advancement when the stored killer is this victim and the stored victim is the killer
				if (new BiFunction<LevelAccessor, String, Entity>() {
					@Override
					public Entity apply(LevelAccessor levelAccessor, String uuid) {
						// Resolves a stored UUID string to an entity of this server level,
						// compared by object identity with this event's entities. A string that
						// does not parse, or a level that is not a ServerLevel, yields null, which
						// cannot equal the non-null entities, so no grant follows.
						if (levelAccessor instanceof ServerLevel serverLevel) {
							try {
								return serverLevel.m_8791_(UUID.fromString(uuid));
							} catch (Exception e) {
								return null;
							}
						} else {
							return null;
						}
					}
				}.apply(world, (sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128461_("zILYcomebackKillerUUID")) == entity
						&& new BiFunction<LevelAccessor, String, Entity>() {
							@Override
							public Entity apply(LevelAccessor levelAccessor, String uuid) {
								if (levelAccessor instanceof ServerLevel serverLevel) {
									try {
										return serverLevel.m_8791_(UUID.fromString(uuid));
									} catch (Exception e) {
										return null;
									}
								} else {
									return null;
								}
							}
						}.apply(world, (sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128461_("zILYcomebackVictimUUID")) == sourceentity) {
					if (sourceentity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:the_ultimate_comback"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						// Each remaining criterion is awarded only while the advancement is not
						// yet done, and only for a ServerPlayer killer.
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
				(sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zILYcomeback", false);
				(sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackKillerUUID", "");
				(sourceentity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128359_("zILYcomebackVictimUUID", "");
			}
		}
	}
}
