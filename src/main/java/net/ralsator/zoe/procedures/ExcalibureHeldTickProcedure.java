/*
 * On every living-entity tick, when the entity's stack is Excalibure and the world check passes,
 * it may spawn a blue volt particle and, for non-player entities, may teleport them.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModParticleTypes;

@Mod.EventBusSubscriber
public class ExcalibureHeldTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays 0 when a mob has no target, which gives the lowest teleport chance below.
		double dist = 0;
		if (!world.m_5776_() && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.EXCALIBURE.get()) {
			// The roll hits 1 with odds of one in (int)(10 / charge); a charge of 2 gives one in 5
			// per tick, and a charge of 0 divides to infinity, so the odds become negligible.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (10 / (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128459_("zExcalibureCharge"))) && world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x, y, z, 1, 0.25, 0.5, 0.25, 0);
			// Players are excluded, so only non-player entities holding the item can teleport.
			if (!(entity instanceof Player) && entity.m_6084_()) {
				if ((entity instanceof Mob _mob ? _mob.m_5448_() : null) != null) {
					dist = Math.sqrt(Math.pow((entity instanceof Mob _mob ? _mob.m_5448_() : null).m_20185_() - entity.m_20185_(), 2) + Math.pow((entity instanceof Mob _mob ? _mob.m_5448_() : null).m_20186_() - entity.m_20186_(), 2)
							+ Math.pow((entity instanceof Mob _mob ? _mob.m_5448_() : null).m_20189_() - entity.m_20189_(), 2));
				}
				// The odds are one in (int)(200 / max(1, dist)): dist 10 gives one in 20, no
				// target gives one in 200, and at 200 or more a teleport happens every tick.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (200 / Math.max(1, dist)))) {
					ExcalibureTeleportProcedure.execute(world, x, y, z, entity);
				}
			}
		}
	}
}
