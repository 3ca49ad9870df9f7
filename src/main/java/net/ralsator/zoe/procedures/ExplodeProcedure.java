/*
 * On a server level, sets off a ZoeExplosion at the given point, passing radius, power, drop
 * chance and the fire flag through as floats. Before that, it appends one damage source of type
 * DamageTypes.f_268565_ to the caller's list. It then runs m_230957_ with an empty string from a
 * command source placed at the position with permission level 4.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.ZoeExplosion;

public class ExplodeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, ArrayList explosionDamageSource, boolean explosionFire, double explosionDropChance, double explosionPower, double explosionRadius) {
		if (explosionDamageSource == null)
			return;
		double definedRadius = 0;
		double definedPower = 0;
		double definedDropChance = 0;
		ArrayList definedSource = new ArrayList();
		boolean definedFire = false;
		definedRadius = explosionRadius;
		definedPower = explosionPower;
		definedDropChance = explosionDropChance;
		definedFire = explosionFire;
		// The caller's list grows by one entry on every call. The explosion takes index 0, so this
		// appended source is used only when the list came in empty. A list that already holds one
		// source keeps that source for the explosion.
		explosionDamageSource.add(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)));
		// For any accessor that is not a ServerLevel, only the list append takes effect.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "");
		if (world instanceof ServerLevel _level)
			ZoeExplosion.customExplosion(_level, x, y, z, (DamageSource) explosionDamageSource.get(0), (float) definedRadius, (float) definedPower, (float) definedDropChance, definedFire);
	}
}
