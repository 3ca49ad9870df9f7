/*
 * Raises an EGO_DEATH stack's zEgoDeathStage by one when its user stops using it during a ritual.
 * The ritual needs the server side, a NILTECH_CYBERSTATION half a block below the user, a long
 * enough use, and an m_146909_ of exactly -90. Each step needs the next life threshold (5000,
 * 20000, then 50000), the same thresholds below which EgoDeathLifeReductionProcedure caps the
 * stage. A successful step plays particles and lightning that scale with the new stage, and sets
 * the user's m_21153_ to its m_21233_ value.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Registers the class on the Forge event bus so that onUseItemStop receives every
 * LivingEntityUseItemEvent.Stop.
 */
@Mod.EventBusSubscriber
public class EgoDeathStageUpConditionProcedure {
	@SubscribeEvent
	public static void onUseItemStop(LivingEntityUseItemEvent.Stop event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity(), event.getItem(), event.getDuration());
		}
	}

	/**
	 * Entry point for direct callers; it passes a null event to the shared implementation.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack, double duration) {
		execute(null, world, x, y, z, entity, itemstack, duration);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack, double duration) {
		if (entity == null)
			return;
		// Stage up needs the item used for over 100 ticks while standing on a cyberstation and looking straight up
		if (!world.m_5776_() && (itemstack.m_41720_() == ZoeModItems.EGO_DEATH.get() && world.m_8055_(BlockPos.m_274561_(x, y - 0.5, z)).m_60734_() == ZoeModBlocks.NILTECH_CYBERSTATION.get()) && duration - 72000 < -100
				&& entity.m_146909_() == -90) {
			// Only one branch runs per stop, checked from stage 2 downward, so a stage 0 stack
			// rises to 1 and no further on a single use; stage 3 or a non-integer stage matches no
			// branch.
			if (2 == itemstack.m_41784_().m_128459_("zEgoDeathStage") && 50000 <= itemstack.m_41784_().m_128459_("zEgoDeathLife")) {
				// The stage is written before the effects, so a later use sees stage 3 and falls
				// through every branch.
				itemstack.m_41784_().m_128347_("zEgoDeathStage", 3);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123760_, x, y, z, 400, 1, 1, 1, 0.05);
				// All 20 bolts land on the same block-snapped position; m_20874_(true) is applied
				// to each before it is added.
				for (int index0 = 0; index0 < (int) (20); index0++) {
					if (world instanceof ServerLevel lightningLevel) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(lightningLevel);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
						entityToSpawn.m_20874_(true);
						lightningLevel.m_7967_(entityToSpawn);
					}
				}
				{
					// Non-living entities are skipped, so the -1 fallback is never applied.
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1));
				}
			} else if (1 == itemstack.m_41784_().m_128459_("zEgoDeathStage") && 20000 <= itemstack.m_41784_().m_128459_("zEgoDeathLife")) {
				itemstack.m_41784_().m_128347_("zEgoDeathStage", 2);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123760_, x, y, z, 200, 1, 1, 1, 0.05);
				for (int index1 = 0; index1 < (int) (10); index1++) {
					if (world instanceof ServerLevel lightningLevel) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(lightningLevel);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
						entityToSpawn.m_20874_(true);
						lightningLevel.m_7967_(entityToSpawn);
					}
				}
				{
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1));
				}
			} else if (0 == itemstack.m_41784_().m_128459_("zEgoDeathStage") && 5000 <= itemstack.m_41784_().m_128459_("zEgoDeathLife")) {
				itemstack.m_41784_().m_128347_("zEgoDeathStage", 1);
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123760_, x, y, z, 100, 1, 1, 1, 0.05);
				for (int index2 = 0; index2 < (int) (5); index2++) {
					if (world instanceof ServerLevel lightningLevel) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(lightningLevel);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
						entityToSpawn.m_20874_(true);
						lightningLevel.m_7967_(entityToSpawn);
					}
				}
				{
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21233_() : -1));
				}
			}
		}
	}
}
