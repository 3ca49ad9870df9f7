// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.registries;

import java.util.Iterator;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class BuiltInRegistries {
	/**
	 * A plain Registry here; in Minecraft this block registry is a DefaultedRegistry that defaults
	 * to air.
	 */
	public static final Registry<Block> f_256975_ = of(ForgeRegistries.BLOCKS);
	public static final Registry<MobEffect> f_256974_ = of(ForgeRegistries.MOB_EFFECTS);

	/** A vanilla view of a Forge registry. */
	private static <T> Registry<T> of(IForgeRegistry<T> registry) {
		return new Registry<T>() {
			@Override
			public Iterator<T> iterator() {
				return registry.getValues().iterator();
			}

			@Override
			public T m_7745_(ResourceLocation id) {
				return registry.getValue(id);
			}

			@Override
			public ResourceLocation m_7981_(T value) {
				return registry.getKey(value);
			}
		};
	}
}
