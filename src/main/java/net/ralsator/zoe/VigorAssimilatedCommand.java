/*
 * Server-side command that restores every living entity near the caller except the caller: health
 * is set to the value m_21233_ returns, and players also have two food-data values set to 20.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class VigorAssimilatedCommand extends AssimilatedPlayerCommand {
	public VigorAssimilatedCommand(String commandName) {
		super(commandName);
	}

	@Override
	public void execute(Level world, Entity entity) {
		if (!(world instanceof ServerLevel))
			return;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		Vec3 _center = new Vec3(x, y, z);
		List<LivingEntity> _entfound = world.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (LivingEntity entityiterator : _entfound) {
			// The identity check keeps the caller out, so the caller is neither healed nor fed by
			// its own command.
			if ((entityiterator != entity)) {
				(entityiterator).m_21153_((entityiterator).m_21233_());
				if ((entityiterator) instanceof Player _player) {
					// Only Player instances reach this point; both food values are set to 20
					// outright, not raised by 20.
					_player.m_36324_().m_38717_(20);
					_player.m_36324_().m_38705_(20);
				}
			}
		}
	}
}
