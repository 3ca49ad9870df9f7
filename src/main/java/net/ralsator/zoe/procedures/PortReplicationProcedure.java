/*
 * Copies Ports by gathering every PortEntity in a box reaching 32 blocks each way from (x, y, z).
 * If fewer than 10 were found, it spawns one new Port at each found Port's coordinates and copies
 * that Port's rotation values onto it, so 4 Ports in range give 4 new ones. The caller's
 * zPortDupeCD cooldown is reset to 300 whether or not anything spawned.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.PortEntity;
import net.ralsator.zoe.init.ZoeModEntities;

public class PortReplicationProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ArrayList<Object> portCount = new ArrayList<>();
		// i walks the list in step with index0 and picks the Port being copied.
		double i = 0;
		{
			final Vec3 _center = new Vec3(x, y, z);
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(32.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof PortEntity) {
					{
						Object _listAdd = portCount;
						if (_listAdd instanceof List _list) {
							_list.add(entityiterator);
						}
					}
				}
			}
		}
		// The cap is checked against the count taken before spawning, so a call that finds 9 Ports
		// still spawns 9.
		if (portCount.size() < 10) {
			for (int index0 = 0; index0 < (int) (portCount.size()); index0++) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = ZoeModEntities.PORT.get().m_262496_(_level, BlockPos.m_274561_((portCount.get((int) i) instanceof Entity _ent ? _ent.m_20185_() : 0), (portCount.get((int) i) instanceof Entity _ent ? _ent.m_20186_() : 0),
							(portCount.get((int) i) instanceof Entity _ent ? _ent.m_20189_() : 0)), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_((portCount.get((int) i) instanceof Entity _ent ? _ent.m_146908_() : 0));
						entityToSpawn.m_5618_((portCount.get((int) i) instanceof Entity _ent ? _ent.m_146908_() : 0));
						entityToSpawn.m_5616_((portCount.get((int) i) instanceof Entity _ent ? _ent.m_146908_() : 0));
						entityToSpawn.m_146926_((portCount.get((int) i) instanceof Entity _ent ? _ent.m_146909_() : 0));
					}
				}
				i = i + 1;
			}
		}
		{
			Entity _ent = entity;
			_ent.getPersistentData().m_128347_("zPortDupeCD", 300);
		}
	}
}
