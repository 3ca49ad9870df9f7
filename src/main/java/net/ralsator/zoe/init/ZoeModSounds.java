/*
 * Declares the mod's sound events in a deferred register under the "zoe" namespace. Each entry's
 * supplier builds its SoundEvent only when Forge fires registration, after REGISTRY has been
 * attached to the mod event bus. Other code plays a sound by calling get() on the matching
 * RegistryObject, which works only once that registration has run. Each entry spells its name
 * twice, as the registry key and as the path of the ResourceLocation given to the SoundEvent. The
 * two are kept equal, so the registry id and the location the client looks up are the same.
 */
package net.ralsator.zoe.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZoeModSounds {
	/**
	 * The namespace passed here prefixes every registry key, so "excalibure_teleport" registers as
	 * zoe:excalibure_teleport. The ResourceLocations below spell "zoe" again by hand, so they
	 * would drift if only this string changed.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zoe");
	/**
	 * The SoundEvent is built inside the supplier rather than at class load, so it is created
	 * during registration. Its location must match a key in the mod's sounds.json for the client
	 * to find audio to play.
	 */
	public static final RegistryObject<SoundEvent> EXCALIBURE_TELEPORT = REGISTRY.register("excalibure_teleport", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "excalibure_teleport")));
	/**
	 * Entity sounds come in ambient, hurt and death triples. CYBORG_AMBIENT, CYBORG_DEATH and
	 * CYBORG_HURT form one triple, while the three HELLBORG entries are split around
	 * CYHOBLIN_AMBIENT. Registry lookups find entries by name, not by position, so the split has
	 * no effect.
	 */
	public static final RegistryObject<SoundEvent> CYBORG_AMBIENT = REGISTRY.register("cyborg_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "cyborg_ambient")));
	public static final RegistryObject<SoundEvent> CYBORG_DEATH = REGISTRY.register("cyborg_death", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "cyborg_death")));
	public static final RegistryObject<SoundEvent> CYBORG_HURT = REGISTRY.register("cyborg_hurt", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "cyborg_hurt")));
	public static final RegistryObject<SoundEvent> FEAR_SCREAM = REGISTRY.register("fear_scream", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "fear_scream")));
	public static final RegistryObject<SoundEvent> SHOCK = REGISTRY.register("shock", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "shock")));
	public static final RegistryObject<SoundEvent> OVERDRIVE_OS = REGISTRY.register("overdrive_os", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "overdrive_os")));
	public static final RegistryObject<SoundEvent> DRILL = REGISTRY.register("drill", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "drill")));
	public static final RegistryObject<SoundEvent> DRILL_CLINK = REGISTRY.register("drill_clink", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "drill_clink")));
	public static final RegistryObject<SoundEvent> EGO_DEATH_PRAYER = REGISTRY.register("ego_death_prayer", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "ego_death_prayer")));
	public static final RegistryObject<SoundEvent> EGO_DEATH_SCREAM = REGISTRY.register("ego_death_scream", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "ego_death_scream")));
	/**
	 * Registering a second entry under a name already used in this register throws at the register
	 * call, so a new sound needs a fresh name as well as a fresh field.
	 */
	public static final RegistryObject<SoundEvent> BEEP_FAIL = REGISTRY.register("beep_fail", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "beep_fail")));
	/**
	 * Each field name is the upper-case form of its key, for example BLUNT_IMPACT for
	 * "blunt_impact" and OVERDRIVE_OS for "overdrive_os". Keeping this pattern lets a maintainer
	 * go from an id seen in assets or logs straight to its field.
	 */
	public static final RegistryObject<SoundEvent> BLUNT_IMPACT = REGISTRY.register("blunt_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "blunt_impact")));
	public static final RegistryObject<SoundEvent> CHARGE_UP = REGISTRY.register("charge_up", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "charge_up")));
	public static final RegistryObject<SoundEvent> CHEERY_BEEP = REGISTRY.register("cheery_beep", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "cheery_beep")));
	public static final RegistryObject<SoundEvent> DEEP_ENERGY_IMPACT = REGISTRY.register("deep_energy_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "deep_energy_impact")));
	public static final RegistryObject<SoundEvent> DEEP_IMPACT = REGISTRY.register("deep_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "deep_impact")));
	public static final RegistryObject<SoundEvent> ENERGY_IMPACT = REGISTRY.register("energy_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "energy_impact")));
	public static final RegistryObject<SoundEvent> HARD_IMPACT = REGISTRY.register("hard_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "hard_impact")));
	public static final RegistryObject<SoundEvent> MEDIUM_IMPACT = REGISTRY.register("medium_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "medium_impact")));
	public static final RegistryObject<SoundEvent> MENU_BEEP = REGISTRY.register("menu_beep", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "menu_beep")));
	public static final RegistryObject<SoundEvent> MENU_CLOSE_BEEP = REGISTRY.register("menu_close_beep", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "menu_close_beep")));
	public static final RegistryObject<SoundEvent> METAL_PIPE = REGISTRY.register("metal_pipe", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "metal_pipe")));
	public static final RegistryObject<SoundEvent> NORMAL_BEEP = REGISTRY.register("normal_beep", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "normal_beep")));
	public static final RegistryObject<SoundEvent> SCRAMBLED_BEEP = REGISTRY.register("scrambled_beep", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "scrambled_beep")));
	public static final RegistryObject<SoundEvent> SHARP_IMPACT = REGISTRY.register("sharp_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "sharp_impact")));
	public static final RegistryObject<SoundEvent> SHOCK_IMPACT = REGISTRY.register("shock_impact", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "shock_impact")));
	public static final RegistryObject<SoundEvent> MECHANICAL_HEARTBEAT = REGISTRY.register("mechanical_heartbeat", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "mechanical_heartbeat")));
	public static final RegistryObject<SoundEvent> CHAINSAW = REGISTRY.register("chainsaw", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "chainsaw")));
	public static final RegistryObject<SoundEvent> ENERGY_BUILDUP = REGISTRY.register("energy_buildup", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "energy_buildup")));
	public static final RegistryObject<SoundEvent> ENERGY_SLASH = REGISTRY.register("energy_slash", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "energy_slash")));
	public static final RegistryObject<SoundEvent> ENERGY_HIT = REGISTRY.register("energy_hit", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "energy_hit")));
	public static final RegistryObject<SoundEvent> HELLBORG_HURT = REGISTRY.register("hellborg_hurt", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "hellborg_hurt")));
	public static final RegistryObject<SoundEvent> HELLBORG_DEATH = REGISTRY.register("hellborg_death", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "hellborg_death")));
	public static final RegistryObject<SoundEvent> CYHOBLIN_AMBIENT = REGISTRY.register("cyhoblin_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "cyhoblin_ambient")));
	public static final RegistryObject<SoundEvent> HELLBORG_AMBIENT = REGISTRY.register("hellborg_ambient", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "hellborg_ambient")));
	/**
	 * Entries are handed to the registry in field order, but lookups go by key, so a new sound can
	 * be appended after WARP or placed anywhere in the list.
	 */
	public static final RegistryObject<SoundEvent> WARP = REGISTRY.register("warp", () -> SoundEvent.m_262824_(new ResourceLocation("zoe", "warp")));
}
