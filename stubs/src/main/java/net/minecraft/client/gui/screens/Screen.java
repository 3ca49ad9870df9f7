// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	/** Modifier keys held on the keyboard; the launcher or a test sets them. */
	public static boolean controlHeld, shiftHeld, altHeld;
	/** title */
	protected final Component f_96539_;
	/** minecraft */
	protected Minecraft f_96541_;
	/** font */
	protected Font f_96547_;
	/** width, height */
	public int f_96543_, f_96544_;
	/** the widgets addRenderableWidget added, drawn after the screen */
	private final List<AbstractWidget> renderables = new ArrayList<>();

	protected Screen(Component title) {
		this.f_96539_ = title;
	}

	public static boolean m_96637_() {
		return controlHeld;
	}

	public static boolean m_96638_() {
		return shiftHeld;
	}

	public static boolean m_96639_() {
		return altHeld;
	}

	/** init(minecraft, width, height): what Minecraft.setScreen does to a new screen */
	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = new Font();
		this.f_96543_ = width;
		this.f_96544_ = height;
		renderables.clear();
		m_7856_();
	}

	/** init */
	protected void m_7856_() {
	}

	/** addRenderableWidget */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		return widget;
	}

	/** render */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables)
			widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground */
	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/** keyPressed: Escape closes */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == 256) {
			m_7379_();
			return true;
		}
		return false;
	}

	/** onClose */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** removed: the screen was replaced */
	public void m_7861_() {
	}

	/** tick */
	public void m_86600_() {
	}
}
