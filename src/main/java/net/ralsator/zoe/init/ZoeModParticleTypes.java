/*
 * Declares the mod's seven particle types in a deferred register under the "zoe" namespace, so
 * they enter the game's particle registry only once REGISTRY is attached to the mod event bus.
 * Client code then fetches each RegistryObject to pair the type with a sprite provider.
 */
package net.ralsator.zoe.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZoeModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "zoe");
	/**
	 * The boolean is the override-limiter flag. Types built with true (all but EGO and SPARKS)
	 * still spawn when the player's particle setting or the viewing distance would otherwise cull
	 * them.
	 */
	public static final RegistryObject<SimpleParticleType> BLUE_VOLT = REGISTRY.register("blue_volt", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> MERCY = REGISTRY.register("mercy", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> FEAR = REGISTRY.register("fear", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EGO = REGISTRY.register("ego", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SPARKS = REGISTRY.register("sparks", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> REDLIGHT = REGISTRY.register("redlight", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DEATH = REGISTRY.register("death", () -> new SimpleParticleType(true));
}
