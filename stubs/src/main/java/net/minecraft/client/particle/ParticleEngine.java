// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

/** The particle providers by type; a created particle is kept and ticked, and draws nothing. */
public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> m_107419_(SpriteSet sprites);
	}

	public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		// Eight sprites are always made here from the type id, whereas the game loads the sprite
		// list from the particle's resource file.
		for (int i = 0; i < 8; i++)
			sprites.add(new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), id.m_135815_() + "_" + i)));
		providers.put(type, registration.m_107419_(new SpriteSet() {
			@Override
			public TextureAtlasSprite m_5819_(int age, int lifetime) {
				return sprites.get(Math.min(sprites.size() - 1, age * (sprites.size() - 1) / Math.max(1, lifetime)));
			}

			@Override
			public TextureAtlasSprite m_213979_(RandomSource random) {
				return sprites.get(random.m_188503_(sprites.size()));
			}
		}));
	}

	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
		if (provider == null)
			return null;
		Particle particle = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
		// Joins the ticked list at once; the game queues new particles and adds them on its next
		// tick.
		if (particle != null)
			particles.add(particle);
		return particle;
	}

	public void m_107388_() {
		particles.removeIf(particle -> {
			particle.m_5989_();
			return !particle.m_107276_();
		});
	}
}
