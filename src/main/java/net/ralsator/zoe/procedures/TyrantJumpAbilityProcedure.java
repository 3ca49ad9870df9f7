/*
 * Launches a jumping entity that wears the full tyrant set while entity.m_6144_() returns true.
 * The handler replaces the entity's m_20184_ vector through m_20256_, adding the x and z of
 * m_20154_ and 1 on the vertical axis. Particles and the zoe:blunt_impact sound are then produced
 * at the jump position. It acts only when world.m_5776_() is false.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class TyrantJumpAbilityProcedure {
	@SubscribeEvent
	public static void onEntityJump(LivingEvent.LivingJumpEvent event) {
		// The level and coordinates are read from the jumping entity, so the effects appear where
		// the jump starts.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every condition must hold together: world.m_5776_() is false, all four tyrant pieces are
		// equipped, and entity.m_6144_() is true.
		if ((!world.m_5776_())
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_HELMET.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_CHESTPLATE
								.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_LEGGINGS
								.get())
						&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ZoeModItems.TYRANT_BOOTS.get())
						&& entity.m_6144_())) {
			entity.f_19864_ = true;
			// Only the x and z of m_20154_ are added, and its y is ignored. For example, a vector
			// of (0.1, 0.42, 0) plus m_20154_ of (0.7, -0.2, 0.7) becomes (0.8, 1.42, 0.7).
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + entity.m_20154_().f_82479_, entity.m_20184_().m_7098_() + 1,
					entity.m_20184_().m_7094_() + entity.m_20154_().f_82481_));
			// Particles are spawned only when the world is a ServerLevel.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123755_, x, y, z, 25, 0.05, 0.075, 0.05, 0.25);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")), SoundSource.PLAYERS, 1, 2);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:blunt_impact")), SoundSource.PLAYERS, 1, 2, false);
				}
			}
		}
	}
}
