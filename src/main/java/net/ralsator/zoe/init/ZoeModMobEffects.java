/*
 * Registers three mob effects (shock, immortality, pestilence) in a deferred registry under the
 * "zoe" namespace. Each supplier builds a fresh effect instance only when the register fires. The
 * RegistryObject fields are the handles other code uses, and get() on them only works once
 * registration has happened.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.potion.ImmortalityMobEffect;
import net.ralsator.zoe.potion.PestilenceMobEffect;
import net.ralsator.zoe.potion.ShockMobEffect;

public class ZoeModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "zoe");
	public static final RegistryObject<MobEffect> SHOCK = REGISTRY.register("shock", () -> new ShockMobEffect());
	public static final RegistryObject<MobEffect> IMMORTALITY = REGISTRY.register("immortality", () -> new ImmortalityMobEffect());
	public static final RegistryObject<MobEffect> PESTILENCE = REGISTRY.register("pestilence", () -> new PestilenceMobEffect());
}
