/*
 * For an EnvoyEntity whose DATA_ambassador flag is true, spawns a single batch of further Envoys
 * near the given x and z. It then sets zAmbassadorMinions in the caller's persistent data, so
 * every later call does nothing. Each spawned Envoy has DATA_ambassador set false, so this
 * procedure never spawns minions for it.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.init.ZoeModEntities;

public class AmbassadorMinionSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		double randZ = 0;
		double randX = 0;
		if (((entity instanceof EnvoyEntity _datEntL0
				? _datEntL0.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador)
				: false)) && !(entity.getPersistentData().m_128471_("zAmbassadorMinions"))) {
			// The upper bound m_216271_(…, 3, 6) is drawn again on every loop test, so the number
			// of spawns does not come from a single draw. Each spawn gets its own x and z offset,
			// drawn with -8 and 8.
			for (int _idx8 = 0; _idx8 < Mth.m_216271_(RandomSource.m_216327_(), 3, 6); _idx8++) {
				randX = x + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
				randZ = z + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
				// Spawning needs a ServerLevel. On any other level the loop still runs and the
				// flag is still set, so that entity never gets minions.
				if (world instanceof ServerLevel _level) {
					// y is the MOTION_BLOCKING_NO_LEAVES heightmap value at the int-truncated
					// random x and z, while the position keeps the unrounded x and z.
					Entity entityinstance = ((EntityType<?>) ZoeModEntities.ENVOY.get()).m_262451_(_level, null, null,
							BlockPos.m_274561_(randX, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) randX, (int) randZ), randZ),
							MobSpawnType.MOB_SUMMONED, false, false);
					if (entityinstance != null) {
						// m_146922_ receives a random value scaled by 360F before the entity is
						// added.
						entityinstance.m_146922_(world.m_213780_().m_188501_() * 360F);
						if (entityinstance instanceof EnvoyEntity) {
							EnvoyEntity _datEntSetL8 = (EnvoyEntity) (Entity) entityinstance;
							_datEntSetL8.m_20088_().m_135381_(EnvoyEntity.DATA_ambassador, (false));
						}
						_level.m_7967_(entityinstance);
					}
				}
			}
			entity.getPersistentData().m_128379_("zAmbassadorMinions", true);
		}
	}
}
