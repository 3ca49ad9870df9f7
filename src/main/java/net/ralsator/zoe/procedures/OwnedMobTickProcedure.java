/*
 * Every 40 ticks, on the side where m_5776_ is false, keeps this mod's owned living mobs near the
 * owner whose UUID is stored under zOwner in their persistent data. Mobs set to the wander command
 * are left alone, as are mobs whose m_5448_ target is present and m_6084_. Other mobs navigate
 * toward an owner more than 2 blocks away and are placed at the owner's coordinates once the owner
 * is beyond 15.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class OwnedMobTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Entity owner = null;
		double dist = 0;
		// The modulo check limits the owner lookup and path request to one tick in 40 for each
		// entity, when f_19797_ is a multiple of 40.
		if ((entity.f_19797_ % 40 == 0) && !world.m_5776_()) {
			// Only entity types registered under the zoe namespace are considered.
			if ((ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString()).startsWith("zoe:")) {
				if ((entity instanceof LivingEntity) && !(entity.getPersistentData().m_128461_("zOwner").isEmpty())
						&& !(entity.getPersistentData().m_128461_("zOwnerCommand").equals("wander"))) {
					// A malformed zOwner string makes UUID.fromString throw and yields null, as
					// does a world that is not a ServerLevel; the owner block below is then
					// skipped.
					owner = new Object() {
						public Entity getEntityFromUUID(LevelAccessor world, String uuid) {
							try {
								UUID _uuid = UUID.fromString(uuid);
								if (world instanceof ServerLevel _servLevel) {
									return _servLevel.m_8791_(_uuid);
								}
								return null;
							} catch (Exception e) {
								return null;
							}
						}
					}.getEntityFromUUID(world, entity.getPersistentData().m_128461_("zOwner"));
					if (owner != null) {
						if (!((entity instanceof Mob _entUseGoal ? _entUseGoal.m_5448_() : null) != null && (entity instanceof Mob _entUseGoal1 ? _entUseGoal1.m_5448_() : null).m_6084_())) {
							dist = Math.sqrt(Math.pow(owner.m_20185_() - entity.m_20185_(), 2) + Math.pow(owner.m_20186_() - entity.m_20186_(), 2) + Math.pow(owner.m_20189_() - entity.m_20189_(), 2));
							if (dist > 2) {
								// Speed is 1 + dist/20 capped at 2, so dist 10 gives 1.5 and any
								// dist of 20 or more gives 2.
								if (entity instanceof Mob _entity)
									_entity.m_21573_().m_26519_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), Math.min(2, 1 + dist / 20));
							}
							// Past 15, both the navigation request above and this placement run in
							// the same call.
							if (dist > 15) {
								entity.m_6021_((owner.m_20185_()), (owner.m_20186_()), (owner.m_20189_()));
								if (entity instanceof ServerPlayer _serverPlayer)
									_serverPlayer.f_8906_.m_9774_((owner.m_20185_()), (owner.m_20186_()), (owner.m_20189_()), entity.m_146908_(), entity.m_146909_());
							}
						}
					}
				}
			}
		}
	}
}
