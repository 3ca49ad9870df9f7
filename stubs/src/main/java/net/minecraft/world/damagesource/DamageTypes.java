// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
	/** The vanilla damage types (the game ships them as data): read by the damage type registry. */
	public static final Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();
	/**
	 * Only these sixteen types exist here; the game also has lava, lightning and many more.
	 */
	public static final ResourceKey<DamageType> f_268631_ = register("in_fire", "inFire", 0.1F);
	public static final ResourceKey<DamageType> f_268468_ = register("on_fire", "onFire", 0.0F);
	public static final ResourceKey<DamageType> f_268612_ = register("in_wall", "inWall", 0.0F);
	public static final ResourceKey<DamageType> f_268722_ = register("drown", "drown", 0.0F);
	public static final ResourceKey<DamageType> f_268752_ = register("starve", "starve", 0.0F);
	public static final ResourceKey<DamageType> f_268613_ = register("cactus", "cactus", 0.1F);
	public static final ResourceKey<DamageType> f_268671_ = register("fall", "fall", 0.0F);
	public static final ResourceKey<DamageType> f_268656_ = register("magic", "magic", 0.0F);
	public static final ResourceKey<DamageType> f_268444_ = register("freeze", "freeze", 0.0F);
	public static final ResourceKey<DamageType> f_268464_ = register("mob_attack", "mob", 0.1F);
	public static final ResourceKey<DamageType> f_268511_ = register("mob_attack_no_aggro", "mob", 0.1F);
	public static final ResourceKey<DamageType> f_268566_ = register("player_attack", "player", 0.1F);
	/**
	 * The game's explosion always scales with difficulty; this stub's DamageType holds no scaling.
	 */
	public static final ResourceKey<DamageType> f_268565_ = register("explosion", "explosion", 0.1F);
	public static final ResourceKey<DamageType> f_286979_ = register("generic_kill", "genericKill", 0.0F);
	public static final ResourceKey<DamageType> f_268534_ = register("arrow", "arrow", 0.1F);
	static final ResourceKey<DamageType> GENERIC_KEY = register("generic", "generic", 0.0F);

	private static ResourceKey<DamageType> register(String id, String msgId, float exhaustion) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
		VANILLA.put(key, new DamageType(msgId, exhaustion));
		return key;
	}
}
