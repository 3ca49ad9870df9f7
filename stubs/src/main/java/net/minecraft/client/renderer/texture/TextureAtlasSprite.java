// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A named picture in a texture atlas; the stand-in keeps only its name. */
public class TextureAtlasSprite {
	private final ResourceLocation name;

	public TextureAtlasSprite(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "TextureAtlasSprite[" + name + "]";
	}
}
