/*
 * Client-side screen for ImplantDisplayMenu that shows the player's humanity as a vertical bar and
 * offers a save button. The background pass draws the panel, then up to ten 16 by 7 segments and a
 * full-height overload overlay, each gated by its own procedure called with the player. The render
 * pass adds a tooltip over the bar column, and the label pass prints a value from
 * ImplantDisplayHumanityReturnProcedure. m_7856_ builds the save button, stores it in the static
 * guistate map shared with the menu class, and registers it; a click runs the button-0 action on
 * both server and client.
 */
package net.ralsator.zoe.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.network.ImplantDisplayButtonMessage;
import net.ralsator.zoe.procedures.ImplantDisplayHumanityReturnProcedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay10Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay1Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay2Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay3Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay4Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay5Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay6Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay7Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay8Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplay9Procedure;
import net.ralsator.zoe.procedures.ImplantHumanityDisplayOverloadProcedure;
import net.ralsator.zoe.procedures.ImplantHumanityTooltipDisplayProcedure;
import net.ralsator.zoe.procedures.ImplantSaveDisplayConditionProcedure;
import net.ralsator.zoe.world.inventory.ImplantDisplayMenu;

public class ImplantDisplayScreen extends AbstractContainerScreen<ImplantDisplayMenu> {
	private final static HashMap<String, Object> guistate = ImplantDisplayMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned in m_7856_, so it is null until that method has run.
	 */
	Button button_save;

	public ImplantDisplayScreen(ImplantDisplayMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// The bounds are strict, so the hover area is x 151 to 165 and y 8 to 76 from the panel
		// corner. That is the inside of the overload overlay's area of x 150 to 166 by y 7 to 77;
		// segment 1, at y 77 to 84, lies outside it.
		if (mouseX > f_97735_ + 150 && mouseX < f_97735_ + 166 && mouseY > f_97736_ + 7 && mouseY < f_97736_ + 77) {
			String hoverText = ImplantHumanityTooltipDisplayProcedure.execute(entity);
			// A null result shows nothing; otherwise the text is split at each newline and every
			// piece becomes one tooltip line.
			if (hoverText != null) {
				guiGraphics.m_280666_(f_96547_, Arrays.stream(hoverText.split("\n")).map(Component::m_237113_).collect(Collectors.toList()), mouseX, mouseY);
			}
		}
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/implant_display.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Segment n is drawn at y offset 84 minus 7n: segment 1 at +77, segment 10 at +14, each 7
		// pixels above the one before. Each check is separate, so which segments appear depends
		// only on the ten procedures, not on one another.
		if (ImplantHumanityDisplay1Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_1.png"), this.f_97735_ + 150, this.f_97736_ + 77, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay2Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_2.png"), this.f_97735_ + 150, this.f_97736_ + 70, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay3Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_3.png"), this.f_97735_ + 150, this.f_97736_ + 63, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay4Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_4.png"), this.f_97735_ + 150, this.f_97736_ + 56, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay5Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_5.png"), this.f_97735_ + 150, this.f_97736_ + 49, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay6Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_6.png"), this.f_97735_ + 150, this.f_97736_ + 42, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay7Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_7.png"), this.f_97735_ + 150, this.f_97736_ + 35, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay8Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_8.png"), this.f_97735_ + 150, this.f_97736_ + 28, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay9Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_9.png"), this.f_97735_ + 150, this.f_97736_ + 21, 0, 0, 16, 7, 16, 7);
		}
		if (ImplantHumanityDisplay10Procedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_10.png"), this.f_97735_ + 150, this.f_97736_ + 14, 0, 0, 16, 7, 16, 7);
		}
		// Drawn last, the 16 by 70 overlay spans y +7 to +77 and lies over segments 2 to 10;
		// segment 1 stays uncovered.
		if (ImplantHumanityDisplayOverloadProcedure.execute(entity)) {
			guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/humanity_bar_overload.png"), this.f_97735_ + 150, this.f_97736_ + 7, 0, 0, 16, 70, 16, 70);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280056_(this.f_96547_, ImplantDisplayHumanityReturnProcedure.execute(entity), 124, 44, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_save = Button.m_253074_(Component.m_237115_("gui.zoe.implant_display.button_save"), e -> {
			// The render override below hides the button with this same check, but the button
			// stays registered, so this guard is what keeps a click from acting while the button
			// is not shown.
			if (ImplantSaveDisplayConditionProcedure.execute(entity)) {
				// Button id 0 and the menu's x, y and z go to the server, and the same handler
				// then runs at once on the client, so both sides apply the action.
				ZoeMod.PACKET_HANDLER.sendToServer(new ImplantDisplayButtonMessage(0, x, y, z));
				ImplantDisplayButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}).m_252987_(this.f_97735_ + 124, this.f_97736_ + 56, 46, 20).build(builder -> new Button(builder) {
			// Only drawing is conditional. The check runs every frame, so the button shows or
			// hides as the condition changes without being rebuilt.
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (ImplantSaveDisplayConditionProcedure.execute(entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		});
		// The static map keeps the latest button under this key, replacing any button stored by an
		// earlier instance.
		guistate.put("button:button_save", button_save);
		this.m_142416_(button_save);
	}
}
