// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registryAccess) {
		this.damageTypes = registryAccess.m_175515_(Registries.f_268580_);
	}

	public DamageSource m_269264_() {
		return of(DamageTypes.GENERIC_KEY);
	}

	public DamageSource m_269425_() {
		return of(DamageTypes.f_268656_);
	}

	private DamageSource of(ResourceKey<DamageType> key) {
		return new DamageSource(damageTypes.m_246971_(key));
	}
}
