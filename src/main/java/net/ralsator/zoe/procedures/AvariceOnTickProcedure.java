/*
 * Grants and removes the Avarice software's stat bonuses on a player once per tick. It reads the
 * item stored in the player's capability and the counters kept in that item's NBT tag. On the
 * server, when the stored item is the Avarice item, it first counts down the rage and immortality
 * timers, starting a 300 cooldown with a sound on a timer's last tick. It then settles into one of
 * three states: cooldown strips every bonus, offense swaps defense for offense, and defense does
 * the reverse. Any other stored item strips both sets. Every bonus is an ADDITION modifier sized
 * from the capability's robotechne value, and all of them share one UUID.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;

@Mod.EventBusSubscriber
public class AvariceOnTickProcedure {
	/**
	 * Forge fires PlayerTickEvent in a START and an END phase each tick. Filtering to END runs the
	 * logic once per tick, after the player's own update. The player's current coordinates are
	 * passed along only to place the sound.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// The event is forwarded to the private overload, which never reads it. The level and
			// position both come from the ticking player.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it forwards with a null event. The entity must
	 * be a LivingEntity that has every attribute touched below, because the code casts it and uses
	 * each attribute lookup without a null check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Reads state afresh from the capability and tag at every step rather than caching it. Each
	 * later check therefore sees the writes made earlier in the same call: for example, the
	 * cooldown check sees a cooldown set during this tick.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity is ignored, so nothing is read, counted down or changed.
		if (entity == null)
			return;
		// All state changes happen only on the logical server. On the client, counters are not
		// counted down and no modifiers are added or removed.
		if (!world.m_5776_()) {
			// LazyOptional.orElse yields a brand-new PlayerVariables whenever the player lacks the
			// capability, and any write made through that fallback object is discarded. The
			// comparison is by Item identity, so any stack of the Avarice item matches, whatever
			// its count or tag. Reading the tag with getOrCreateTag gives a stack without one an
			// empty tag.
			if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41720_() == ZoeModItems.AVARICE.get()) {
				// A timer equal to exactly 1 is on its last tick, because this check runs before
				// the decrements below. Starting from rage 3: the first tick lowers it to 2, the
				// second to 1, and the third matches here, plays the sound, sets zSoftwareCooldown
				// to 300 and lowers rage to 0. A timer written as 1 therefore still fires. A
				// non-integer timer such as 2.5 steps 1.5, 0.5, -0.5, never equals 1, and starts
				// no cooldown.
				if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zAvariceRage") == 1 || ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()))
						.software).m_41784_().m_128459_("zAvariceImmortality") == 1) {
					// The sound needs a Level, not just a LevelAccessor. If world is some other
					// accessor, no sound plays, but the cooldown below is still set.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// A null player argument makes the level send the sound to every
							// nearby player, the wearer included. It plays in the HOSTILE category
							// at volume 2 and pitch 0.3, centred on the block containing the
							// player's position.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.respawn_anchor.charge")), SoundSource.HOSTILE, 2, (float) 0.3);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.respawn_anchor.charge")), SoundSource.HOSTILE, 2,
									(float) 0.3, false);
						}
					}
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown", 300);
				}
				// Counts the immortality timer down by one per tick while it is positive. A
				// missing key reads as 0.0, so a fresh stack never enters this branch. Integer
				// values stop exactly at 0.
				if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zAvariceImmortality") > 0) {
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zAvariceImmortality",
							((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zAvariceImmortality") - 1);
				}
				// The rage timer counts down independently of immortality, and both may run at
				// once. If both equal 1 in the same tick, the cooldown is still just set to 300,
				// not stacked.
				if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zAvariceRage") > 0) {
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zAvariceRage",
							((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zAvariceRage") - 1);
				}
				// Cooldown overrides the zAvariceOffense flag, so nothing is granted while it is
				// positive, even on the very tick it was set above. This method only ever sets the
				// cooldown, to 300; it never lowers it. The defense set is detected through
				// PLATING alone: if that attribute holds a modifier with the shared UUID, all five
				// defense modifiers are removed together, because they are always added together
				// below.
				if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128459_("zSoftwareCooldown") > 0) {
					// while on cooldown, both the defense and the offense bonuses are stripped
					if (((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 5), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22284_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22285_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22278_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 100), AttributeModifier.Operation.ADDITION));
					}
					// The offense set is likewise detected through attack damage alone, and its
					// five modifiers are removed as a group. Matching in hasModifier and
					// removeModifier goes by UUID, not amount. A modifier added when robotechne
					// was 60 is still found and removed after robotechne changes, even though the
					// new modifier carries a different amount.
					if (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22281_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 4), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22283_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22282_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					}
				} else if (((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software).m_41784_().m_128471_("zAvariceOffense")) {
					// offense mode: drop the defense bonuses and apply the offense bonuses
					if (((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 5), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22284_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22285_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22278_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 100), AttributeModifier.Operation.ADDITION));
					}
					// Each offense attribute is checked separately before adding. Adding a
					// permanent modifier whose UUID is already on that attribute throws
					// IllegalArgumentException, and this branch runs every tick. The amount is
					// fixed when the modifier is added, so a later robotechne change takes effect
					// only after the set is stripped and re-added, for example on a mode switch or
					// a cooldown. With robotechne 60, attack damage gains 30.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22281_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION));
					}
					// Sabotage gains a quarter of robotechne, for example 15 when robotechne is
					// 60.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 4), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get())
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 4), AttributeModifier.Operation.ADDITION));
					}
					// Attack speed gains a twentieth of robotechne, for example 3 when robotechne
					// is 60. Reach and attack knockback below use the same share.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22283_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22283_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					}
					// Forge's entity reach attribute takes the same twentieth as attack speed.
					// Reusing the UUID is allowed because each attribute keeps its own modifier
					// map.
					if (!((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get())
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					}
					// Attack knockback is the last offense modifier. After this block the player
					// has no defense modifiers and all five offense modifiers, which is what the
					// offense sentinel on attack damage assumes.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22282_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					}
				} else {
					// defense mode: drop the offense bonuses and apply the defense bonuses
					if (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22281_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 4), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22283_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get())
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
						((LivingEntity) entity).m_21051_(Attributes.f_22282_)
								.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					}
					// Defense mode is the default: a missing zAvariceOffense key reads as false.
					// PLATING gains the full robotechne value, and the removal branches use this
					// attribute as the sentinel for the whole defense set. With robotechne 60 it
					// gains 60.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION));
					}
					// Discharge gains a fifth of robotechne, for example 12 when robotechne is 60.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 5), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 5), AttributeModifier.Operation.ADDITION));
					}
					// Armor gains a third of robotechne, for example 20 when robotechne is 60.
					// Each add is guarded by its own check for the same duplicate-UUID reason as
					// in offense mode.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22284_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
					}
					// Armor toughness gains the same third of robotechne as armor.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22285_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22285_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
					}
					// Knockback resistance gains one hundredth of robotechne. It is the last
					// defense modifier, so once this block finishes all five defense modifiers are
					// present and the offense set is absent.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22278_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
							"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 100), AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22278_)
								.m_22118_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
										((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 100), AttributeModifier.Operation.ADDITION));
					}
				}
			} else {
				// software is not equipped: strip every bonus it may have left behind
				if (((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
						"avarice_defense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get())
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 5), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(Attributes.f_22284_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(Attributes.f_22285_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 3), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(Attributes.f_22278_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_defense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 100), AttributeModifier.Operation.ADDITION));
				}
				// This branch runs on every tick for every player whose stored software is not the
				// Avarice item. Once both sets are gone, both sentinel checks fail and the tick
				// changes nothing. Offense removal uses attack damage as its sentinel and divides
				// robotechne by the same amounts used when the set was added.
				if (((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"),
						"avarice_offense", ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22281_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 2), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get())
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 4), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(Attributes.f_22283_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get())
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
					((LivingEntity) entity).m_21051_(Attributes.f_22282_)
							.m_22130_(new AttributeModifier(UUID.fromString("b47f359a-278a-4873-8095-5dde7d53e5f6"), "avarice_offense",
									((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne / 20), AttributeModifier.Operation.ADDITION));
				}
			}
		}
	}
}
