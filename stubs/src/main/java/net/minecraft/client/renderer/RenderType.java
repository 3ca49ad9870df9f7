// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A way of drawing a texture: the stand-in keeps the kind and the texture. */
public class RenderType {
	public final String name;
	public final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	public static RenderType m_234338_(ResourceLocation texture) {
		return new RenderType("entity_translucent_emissive", texture);
	}

	public static RenderType m_110467_(ResourceLocation texture) {
		return new RenderType("item_entity_translucent_cull", texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
