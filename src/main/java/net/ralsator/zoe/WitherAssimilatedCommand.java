/*
 * Server-side command that applies every harmful effect in the mob effect registry, except
 * MobEffects.f_19620_, to each living entity near the caller other than the caller.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WitherAssimilatedCommand extends AssimilatedPlayerCommand {
	public WitherAssimilatedCommand(String commandName) {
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
			if ((entityiterator != entity)) {
				// The registry is read on every call and filtered by category HARMFUL, so each
				// target gets one instance per matching registered effect.
				for (MobEffect effect : BuiltInRegistries.f_256974_) {
					// Each instance lasts 999999 ticks, about 13.9 hours at 20 ticks per second,
					// at amplifier 4, shown in-game as level V.
					if (effect.m_19483_() == MobEffectCategory.HARMFUL && effect != MobEffects.f_19620_) {
						(entityiterator).m_7292_(new MobEffectInstance(effect, 999999, 4));
					}
				}
			}
		}
	}
}
