// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing, but keeps the text drawn on it so what a screen shows can be read. */
public class GuiGraphics {
	public final List<String> text = new ArrayList<>();

	/** blit */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	/** drawString */
	public int m_280056_(Font font, String string, int x, int y, int color, boolean dropShadow) {
		text.add(string);
		return x;
	}

	/** drawString */
	public int m_280614_(Font font, Component component, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, component.getString(), x, y, color, dropShadow);
	}

	/** renderComponentTooltip */
	public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) {
		for (Component line : lines)
			text.add(line.getString());
	}

	/** renderTooltip */
	public void m_280557_(Font font, Component component, int mouseX, int mouseY) {
		text.add(component.getString());
	}
}
