/*
 * Deals an envoy deputy's periodic crush damage on the server. It first checks the side, the
 * deputy flag and the tick count, then gathers the entities in a box around the given point. Each
 * one that DamageEntityCheckProcedure approves and that is not itself an envoy gets hurt.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.EnvoyEntity;

/**
 * A deputy's wheel crushes what it rolls over: once a second, every entity DamageEntityCheck
 * allows within its footprint (1 block around its feet) takes 2 damage from the envoy.
 */
public class EnvoyWheelCrushProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The tick count modulo 20 limits the hit to every 20th tick of the envoy's own life, and
		// envoys without the deputy flag return here.
		if (world.m_5776_() || !(entity instanceof EnvoyEntity _datEntI && _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_deputy)) || entity.f_19797_ % 20 != 0)
			return;
		final Vec3 _center = new Vec3(x, y, z);
		// Inflating a zero-size box at the point by 1.0 gives a 2-block cube centred there;
		// sorting by squared distance hits nearer entities first.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			if (DamageEntityCheckProcedure.execute(entity, entityiterator) && !(entityiterator instanceof EnvoyEntity)) {
				// The damage type is looked up by name in the world's registry on each hit, with
				// the envoy as the source.
				entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft:mob_attack"))), entity), 2);
			}
		}
	}
}
