/*
 * Renders a read-only stats panel for the player held by StatsDisplayMenu: a large background
 * picture, a grid of 16-pixel icons, a value string beside each icon, and a translated tooltip
 * while the mouse is over an icon. Every value string is recomputed on each draw by passing the
 * menu's player to a Stats...Procedure, so the screen keeps no stat values of its own. Icon
 * positions in m_7286_, hover boxes in m_88315_ and text positions in m_280003_ are written as
 * separate literal offsets, so moving one stat means editing all three places.
 */
package net.ralsator.zoe.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.procedures.StatsArmorStatProcedure;
import net.ralsator.zoe.procedures.StatsArmorToughnessStatProcedure;
import net.ralsator.zoe.procedures.StatsAttackDamageStatProcedure;
import net.ralsator.zoe.procedures.StatsAttackKnockbackStatProcedure;
import net.ralsator.zoe.procedures.StatsAttackRangeStatProcedure;
import net.ralsator.zoe.procedures.StatsAttackSpeedStatProcedure;
import net.ralsator.zoe.procedures.StatsBlockReachStatProcedure;
import net.ralsator.zoe.procedures.StatsDischargeStatProcedure;
import net.ralsator.zoe.procedures.StatsKnockbackResistanceStatProcedure;
import net.ralsator.zoe.procedures.StatsMaxHealthStatProcedure;
import net.ralsator.zoe.procedures.StatsMovementSpeedStatProcedure;
import net.ralsator.zoe.procedures.StatsPlatingStatProcedure;
import net.ralsator.zoe.procedures.StatsSabotageStatProcedure;
import net.ralsator.zoe.procedures.StatsSwimSpeedStatProcedure;
import net.ralsator.zoe.procedures.StatsVoltStatProcedure;
import net.ralsator.zoe.world.inventory.StatsDisplayMenu;

/**
 * Screen bound to a StatsDisplayMenu; everything it reads comes from that menu at construction
 * time.
 */
public class StatsDisplayScreen extends AbstractContainerScreen<StatsDisplayMenu> {
	/**
	 * Refers to the same map object as StatsDisplayMenu.guistate, so entries put there by the menu
	 * are visible here and vice versa.
	 */
	private final static HashMap<String, Object> guistate = StatsDisplayMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	/**
	 * Copies world, block position and player from the menu; the player is the only one of these
	 * the drawing code passes to the stat procedures.
	 */
	public StatsDisplayScreen(StatsDisplayMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Declared size is 176 by 166, while the artwork drawn in m_7286_ spans well beyond it,
		// from 126 left to 301 right of f_97735_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: background first, then the superclass pass, then tooltips, so each
		// tooltip is drawn over everything else.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
		// Each hover test uses strict comparisons, so for the icon at f_97735_ - 34 the accepted
		// mouseX runs from f_97735_ - 33 to f_97735_ - 19 inclusive, and likewise 15 values
		// vertically; this box uses the tooltip_test key.
		if (mouseX > f_97735_ - 34 && mouseX < f_97735_ - 18 && mouseY > f_97736_ - 29 && mouseY < f_97736_ - 13)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_test"), mouseX, mouseY);
		if (mouseX > f_97735_ + 46 && mouseX < f_97735_ + 62 && mouseY > f_97736_ - 29 && mouseY < f_97736_ - 13)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_attack_speed"), mouseX, mouseY);
		if (mouseX > f_97735_ + 128 && mouseX < f_97735_ + 144 && mouseY > f_97736_ - 29 && mouseY < f_97736_ - 13)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_attack_knockback"), mouseX, mouseY);
		if (mouseX > f_97735_ + 218 && mouseX < f_97735_ + 234 && mouseY > f_97736_ - 29 && mouseY < f_97736_ - 13)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_attack_range"), mouseX, mouseY);
		// Rows sit at f_97736_ - 29, + 9 and + 50, and columns at f_97735_ - 34, + 46, + 128 and +
		// 218, matching the icon grid drawn in m_7286_.
		if (mouseX > f_97735_ - 34 && mouseX < f_97735_ - 18 && mouseY > f_97736_ + 9 && mouseY < f_97736_ + 25)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_armor"), mouseX, mouseY);
		if (mouseX > f_97735_ + 46 && mouseX < f_97735_ + 62 && mouseY > f_97736_ + 9 && mouseY < f_97736_ + 25)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_armor_toughness"), mouseX, mouseY);
		if (mouseX > f_97735_ + 128 && mouseX < f_97735_ + 144 && mouseY > f_97736_ + 9 && mouseY < f_97736_ + 25)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_knockback_resistance"), mouseX, mouseY);
		if (mouseX > f_97735_ + 218 && mouseX < f_97735_ + 234 && mouseY > f_97736_ + 9 && mouseY < f_97736_ + 25)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_plating"), mouseX, mouseY);
		if (mouseX > f_97735_ - 34 && mouseX < f_97735_ - 18 && mouseY > f_97736_ + 50 && mouseY < f_97736_ + 66)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_movement_speed"), mouseX, mouseY);
		if (mouseX > f_97735_ + 46 && mouseX < f_97735_ + 62 && mouseY > f_97736_ + 50 && mouseY < f_97736_ + 66)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_swim_speed"), mouseX, mouseY);
		if (mouseX > f_97735_ + 128 && mouseX < f_97735_ + 144 && mouseY > f_97736_ + 50 && mouseY < f_97736_ + 66)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_block_reach"), mouseX, mouseY);
		if (mouseX > f_97735_ + 218 && mouseX < f_97735_ + 234 && mouseY > f_97736_ + 50 && mouseY < f_97736_ + 66)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_max_health"), mouseX, mouseY);
		// Final row has only three icons, at x offsets 5, 87 and 173 and y offset 89, so it is
		// staggered from the four-column grid above.
		if (mouseX > f_97735_ + 5 && mouseX < f_97735_ + 21 && mouseY > f_97736_ + 89 && mouseY < f_97736_ + 105)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_volt"), mouseX, mouseY);
		if (mouseX > f_97735_ + 87 && mouseX < f_97735_ + 103 && mouseY > f_97736_ + 89 && mouseY < f_97736_ + 105)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_discharge"), mouseX, mouseY);
		if (mouseX > f_97735_ + 173 && mouseX < f_97735_ + 189 && mouseY > f_97736_ + 89 && mouseY < f_97736_ + 105)
			guiGraphics.m_280557_(this.f_96547_, Component.m_237115_("gui.zoe.stats_display.tooltip_sabotage"), mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending enabled so the textures draw with their own
		// alpha; blending is turned off again after the last icon.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Background image is drawn 1:1 at 427 by 240 pixels starting 126 left of and 37 above
		// f_97735_ and f_97736_.
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/zoe_career_stats_display.png"), this.f_97735_ - 126, this.f_97736_ - 37, 0, 0, 427, 240, 427, 240);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/attack_damage_icon.png"), this.f_97735_ - 34, this.f_97736_ - 29, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/attack_speed_icon.png"), this.f_97735_ + 46, this.f_97736_ - 29, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/attack_knockback_icon.png"), this.f_97735_ + 128, this.f_97736_ - 29, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/attack_reach_icon.png"), this.f_97735_ + 218, this.f_97736_ - 29, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/armor_icon.png"), this.f_97735_ - 34, this.f_97736_ + 9, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/armor_toughness_icon.png"), this.f_97735_ + 46, this.f_97736_ + 9, 0, 0, 16, 16, 16, 16);
		// Plating is drawn before knockback resistance, but the positions, not the call order,
		// decide the grid; plating sits in the fourth column and knockback resistance in the
		// third.
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/plating_icon.png"), this.f_97735_ + 218, this.f_97736_ + 9, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/knockback_resistance_icon.png"), this.f_97735_ + 128, this.f_97736_ + 9, 0, 0, 16, 16, 16, 16);
		// Figure picture is 64 by 128, drawn left of the stat grid at the same height as the first
		// row.
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/human_icon.png"), this.f_97735_ - 118, this.f_97736_ - 29, 0, 0, 64, 128, 64, 128);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/movement_speed_icon.png"), this.f_97735_ - 34, this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/swim_speed_icon.png"), this.f_97735_ + 46, this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/block_reach_icon.png"), this.f_97735_ + 128, this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/max_health_icon.png"), this.f_97735_ + 218, this.f_97736_ + 50, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/volt_icon.png"), this.f_97735_ + 5, this.f_97736_ + 89, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/discharge_icon.png"), this.f_97735_ + 87, this.f_97736_ + 89, 0, 0, 16, 16, 16, 16);
		guiGraphics.m_280163_(new ResourceLocation("zoe:textures/screens/sabotage_icon.png"), this.f_97735_ + 173, this.f_97736_ + 89, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true reports the key as handled, so the superclass never receives Escape.
			return true;
		}
		// All other keys keep the superclass behaviour.
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Each value is placed 18 right of and 4 below its icon's offset, for example -16, -25
		// against the icon at -34, -29, leaving a 2-pixel gap after the 16-pixel icon.
		guiGraphics.m_280056_(this.f_96547_, StatsAttackDamageStatProcedure.execute(entity), -16, -25, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsAttackSpeedStatProcedure.execute(entity), 64, -25, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsAttackKnockbackStatProcedure.execute(entity), 146, -25, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsAttackRangeStatProcedure.execute(entity), 236, -25, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsArmorStatProcedure.execute(entity), -16, 13, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsArmorToughnessStatProcedure.execute(entity), 64, 13, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsKnockbackResistanceStatProcedure.execute(entity), 146, 13, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsPlatingStatProcedure.execute(entity), 236, 13, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsMovementSpeedStatProcedure.execute(entity), -16, 54, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsSwimSpeedStatProcedure.execute(entity), 64, 54, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsBlockReachStatProcedure.execute(entity), 146, 54, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsMaxHealthStatProcedure.execute(entity), 236, 54, -256, false);
		// Bottom-row values follow the same +18, +4 rule against the icons at 5, 87 and 173 with y
		// 89.
		guiGraphics.m_280056_(this.f_96547_, StatsVoltStatProcedure.execute(entity), 23, 93, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsDischargeStatProcedure.execute(entity), 105, 93, -256, false);
		guiGraphics.m_280056_(this.f_96547_, StatsSabotageStatProcedure.execute(entity), 191, 93, -256, false);
	}

	@Override
	public void m_7856_() {
		// Adds nothing beyond the superclass setup; the screen has no widgets of its own.
		super.m_7856_();
	}
}
