// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	/**
	 * The only sound this stub registers.
	 */
	public static final SoundEvent f_11913_ = register("entity.generic.explode");

	private static SoundEvent register(String name) {
		ResourceLocation id = new ResourceLocation("minecraft", name);
		SoundEvent sound = SoundEvent.m_262824_(id);
		ForgeRegistries.SOUND_EVENTS.register(id, sound);
		return sound;
	}
}
