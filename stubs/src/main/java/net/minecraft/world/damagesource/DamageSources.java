// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registryAccess) {
		this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
	}

	public DamageSource m_269264_() {
		// Builds a new source on each call; the game builds generic and magic once and returns
		// that same object.
		return of(DamageTypes.GENERIC_KEY);
	}

	public DamageSource m_269425_() {
		return of(DamageTypes.f_268656_);
	}

	/** mobAttack */
	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(damageTypes.m_246971_(DamageTypes.f_268464_), mob);
	}

	/** playerAttack */
	public DamageSource m_269075_(Player player) {
		return new DamageSource(damageTypes.m_246971_(DamageTypes.f_268566_), player);
	}

	/** arrow: the arrow is the direct entity, its owner the cause. */
	public DamageSource m_269418_(AbstractArrow arrow, Entity owner) {
		return new DamageSource(damageTypes.m_246971_(DamageTypes.f_268534_), arrow, owner);
	}

	private DamageSource of(ResourceKey<DamageType> key) {
		return new DamageSource(damageTypes.m_246971_(key));
	}
}
