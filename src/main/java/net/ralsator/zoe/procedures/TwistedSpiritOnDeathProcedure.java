/*
 * Gives a player one chance to survive death through a twisted spirit torso implant. Each time the
 * implant triggers, a random amount between 10% and 30% of the entity's m_21233_ value is added to
 * a counter stored on the implant stack under zTwistedSpirit. While m_21233_ minus that counter
 * stays positive, the death event is canceled and health is set to that remainder, never below 1,
 * with a shriek sound and particles. Otherwise the counter resets to 0, a soul escape sound plays
 * and the event is left uncanceled.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModMobEffects;

/**
 * Without a bus argument this registers on the default game bus, where LivingDeathEvent is posted.
 */
@Mod.EventBusSubscriber
public class TwistedSpiritOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(),
					event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * The public overload passes a null event, so a direct call still changes health and the
	 * counter but cannot cancel or deny any death.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack chestitem = ItemStack.f_41583_;
		String chestimplant = "";
		double chestimplantcount = 0;
		double chestiter = 0;
		// Nothing happens unless the entity is a Player and world.m_5776_() is false.
		if ((!world.m_5776_() && entity instanceof Player)) {
			chestiter = 0;
			// GetTorsoImplantsProcedure.execute is called again for the bound and for each item,
			// and chestiter advances in step with index0. Any entry that is not an ItemStack falls
			// back to ItemStack.f_41583_.
			for (int index0 = 0; index0 < (int) ((GetTorsoImplantsProcedure.execute(entity)).size()); index0++) {
				chestitem = (((GetTorsoImplantsProcedure.execute(entity)).get((int) chestiter)) instanceof ItemStack _stkprov
						? _stkprov
						: ItemStack.f_41583_);
				// Only the first matching implant is used, because both outcomes end in the break
				// below.
				if (chestitem.m_41720_() == ZoeModItems.TWISTED_SPIRIT.get()) {
					// The immortality effect is applied for a duration of 1 at amplifier 0, with
					// the ambient and visible flags both false.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(ZoeModMobEffects.IMMORTALITY.get(), 1, 0, false, false));
					// The counter grows by Mth.m_216263_ with a fresh RandomSource, bounded by 10%
					// and 30% of m_21233_. For example, if m_21233_ is 20, each trigger adds a
					// value between 2 and 6.
					chestitem.m_41784_()
							.m_128347_("zTwistedSpirit", (chestitem.m_41784_().m_128459_("zTwistedSpirit"))
									+ Mth
											.m_216263_(RandomSource.m_216327_(),
													((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.1),
													((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) * 0.3)));
					// Example: with m_21233_ at 20 and a counter of 5, the remainder is 15, so the
					// player survives. After enough triggers the counter reaches 20 or more, and
					// the else branch runs instead.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
							- (chestitem.m_41784_().m_128459_("zTwistedSpirit"))) > 0) {
						if (entity instanceof LivingEntity _entity) {
							_entity.m_21153_((float) 1);
						}
						// A cancelable event is canceled. A non-cancelable event that has a result
						// is set to DENY instead.
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						} else if (event != null && event.hasResult()) {
							event.setResult(Event.Result.DENY);
						}
						if (entity instanceof LivingEntity _entity) {
							_entity.m_21153_((float) 1);
						}
						// Math.max keeps the restored value at least 1. For example, a remainder
						// of 0.4 becomes 1 rather than leaving the player at near-zero health.
						chestimplantcount = Math
								.max(1,
										((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
												- (chestitem.m_41784_().m_128459_("zTwistedSpirit"))));
						if (entity instanceof LivingEntity _entity) {
							_entity.m_21153_((float) chestimplantcount);
						}
						// Particles are spawned only through a ServerLevel. The sound takes one of
						// two calls, chosen by _level.m_5776_().
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123746_, x, y, z, 20, 0.25, 0.5, 0.25, 0.01);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek")), SoundSource.PLAYERS, 0.5F,
										0.3F);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.sculk_shrieker.shriek")), SoundSource.PLAYERS,
										0.5F, 0.3F, false);
							}
						}
					} else {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_235898_, x, y, z, 40, 1, 2, 1, 0.01);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("particle.soul_escape")), SoundSource.PLAYERS, 3F, 0.5F);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("particle.soul_escape")), SoundSource.PLAYERS, 3F, 0.5F,
										false);
							}
						}
						// Resetting to 0 lets the next death start accumulating from scratch.
						chestitem.m_41784_().m_128347_("zTwistedSpirit", 0);
					}
					break;
				}
				// The index only advances for non-matching items, since a match breaks out of the
				// loop.
				chestiter = chestiter + 1;
			}
		}
	}
}
