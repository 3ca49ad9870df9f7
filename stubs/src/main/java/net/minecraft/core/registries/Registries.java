// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Registries {
	public static final ResourceKey<Registry<Attribute>> f_256728_ = create("attribute");
	public static final ResourceKey<Registry<Block>> f_256747_ = create("block");
	public static final ResourceKey<Registry<SoundEvent>> f_256840_ = create("sound_event");
	public static final ResourceKey<Registry<ParticleType<?>>> f_256890_ = create("particle_type");
	public static final ResourceKey<Registry<Item>> f_256913_ = create("item");
	public static final ResourceKey<Registry<MobEffect>> f_256929_ = create("mob_effect");
	public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = create("entity_type");
	public static final ResourceKey<Registry<DamageType>> f_268580_ = create("damage_type");
	public static final ResourceKey<Registry<Level>> f_256858_ = create("dimension");

	private static <T> ResourceKey<Registry<T>> create(String name) {
		return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
	}
}
