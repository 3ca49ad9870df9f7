/*
 * Server-side command that gives every living entity near the caller, other than the caller, the
 * same upward push.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UpAssimilatedCommand extends AssimilatedPlayerCommand {
	public UpAssimilatedCommand(String commandName) {
		super(commandName);
	}

	@Override
	public void execute(Level world, Entity entity) {
		// On any world that is not a ServerLevel the command does nothing.
		if (!(world instanceof ServerLevel))
			return;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		Vec3 _center = new Vec3(x, y, z);
		// The search box is a single point at the caller grown by 64, and the list includes the
		// caller, which the identity check below skips.
		List<LivingEntity> _entfound = world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (LivingEntity entityiterator : _entfound) {
			if ((entityiterator != entity)) {
				((entityiterator)).f_19864_ = true;
				(entityiterator).m_5997_((0), (3), (0));
				entityiterator.f_19789_ = 0f;
			}
		}
	}
}
