/*
 * Drives the implant screens as a player would. Riding a biostation and giving the utility key a
 * short press opens the editable implant menu, a short press elsewhere opens a read-only view, and
 * a long press opens the stats screen. Implants are stacks with zQuality and zHumanity tags,
 * placed into menu slots with cursor clicks and committed with the save button. Results are read
 * back through GetImplantFromArrayProcedure, the player's attributes and the inventory. The player
 * and the last placed station are shared statics; reset closes the menu, dismounts, removes the
 * station, empties all 18 implant slots and the inventory, and sets max health back to 20 and
 * humanity to 1.
 */
package net.ralsator.zoe.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.client.gui.ImplantDisplayScreen;
import net.ralsator.zoe.client.gui.StatsDisplayScreen;
import net.ralsator.zoe.entity.BiostationEntity;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModKeyMappings;
import net.ralsator.zoe.network.ImplantDisplayButtonMessage;
import net.ralsator.zoe.procedures.GetImplantFromArrayProcedure;
import net.ralsator.zoe.procedures.SetImplantVariableProcedure;
import net.ralsator.zoe.world.inventory.ImplantDisplayMenu;
import net.ralsator.zoe.world.inventory.ImplantViewDisplayMenu;
import net.ralsator.zoe.world.inventory.StatsDisplayMenu;
import standin.Launcher;

class ImplantMenusTest {
	static ServerPlayer player;
	/**
	 * Set by ride; reset removes the entity but keeps the reference, which is why it is
	 * null-checked only before the first ride.
	 */
	static BiostationEntity station;

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
		player = Launcher.player;
	}

	@AfterEach
	void reset() {
		player.m_6915_();
		player.m_8127_();
		if (station != null)
			station.m_146870_();
		for (int i = 0; i < 18; i++)
			SetImplantVariableProcedure.execute(player, ItemStack.f_41583_, i);
		player.m_150109_().f_35974_.clear();
		player.m_21051_(Attributes.f_22276_).m_22100_(20);
		humanity(1);
	}

	/** The game sets the key down, then up ms later. */
	static void press(KeyMapping key, long ms) throws InterruptedException {
		// The key is held for ms milliseconds: 0 gives the short press that opens a menu, and 520
		// in longPressShowsStats is long enough for the stats screen.
		key.m_7249_(true);
		Thread.sleep(ms);
		key.m_7249_(false);
	}

	/** Places a biostation with its item on a stone at the origin, and sits on it. */
	static void ride() {
		// The stone gives the item a face to be used on: a hit on its top face at (0.5, 0, 0.5)
		// places the station at the origin, and the stone is then removed so the level stays bare.
		BlockPos floor = new BlockPos(0, -1, 0);
		Launcher.level.m_7731_(floor, Blocks.f_50069_.m_49966_(), 3);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZoeModItems.BIOSTATION.get()));
		player.f_8941_.m_7179_(player, Launcher.level, player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 0, 0.5), Direction.UP, floor, false));
		Launcher.level.m_7731_(floor, Blocks.f_50016_.m_49966_(), 3);
		// The station is looked up in the one-block box at the origin and clicked to sit on it;
		// get(0) throws if placement did not happen.
		station = Launcher.level.m_6443_(BiostationEntity.class, new AABB(new Vec3(0, 0, 0), new Vec3(1, 1, 1)), e -> true).get(0);
		player.m_36157_(station, InteractionHand.MAIN_HAND);
	}

	/** Sets the player's humanity; the player's tick sends it to the client. */
	static void humanity(double value) {
		player.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22100_(value);
		player.m_8119_();
	}

	static ItemStack implant(Item item, double humanity) {
		ItemStack stack = new ItemStack(item);
		// Quality is fixed at 5; zHumanity is the cost a save compares with the player's humanity,
		// so a cost of 4 fits within 10 but not within 3.
		stack.m_41784_().m_128347_("zQuality", 5);
		stack.m_41784_().m_128347_("zHumanity", humanity);
		return stack;
	}

	/** A left click on a slot of the open menu with the stack on the cursor. */
	static void click(int slot, ItemStack carried) {
		// The carried stack is set first, so a PICKUP click with button 0 puts it into the slot,
		// or with an empty cursor lifts what the slot holds.
		player.f_36096_.m_142503_(carried);
		player.f_36096_.m_150399_(slot, 0, ClickType.PICKUP, player);
	}

	static ItemStack slot(int i) {
		// Reads slot i of the open menu, not the implant array.
		return player.f_36096_.f_38839_.get(i).m_7993_();
	}

	static void openEditor() throws InterruptedException {
		ride();
		press(ZoeModKeyMappings.UTILITY, 0);
		assertInstanceOf(ImplantDisplayMenu.class, player.f_36096_);
	}

	@Test
	void savedImplantIsInstalledAndApplies() throws Exception {
		humanity(10);
		openEditor();
		assertInstanceOf(ImplantDisplayScreen.class, Minecraft.m_91087_().f_91080_);
		double plating = player.m_21133_(ZoeModAttributes.PLATING.get());
		// Slot 5 takes the titanium bones; with humanity 10 and a cost of 4, the save must install
		// it, close the menu and raise plating.
		click(5, implant(ZoeModItems.TITANIUM_BONES.get(), 4));
		((Button) ImplantDisplayMenu.guistate.get("button:button_save")).m_5691_();
		assertSame(ZoeModItems.TITANIUM_BONES.get(), GetImplantFromArrayProcedure.execute(player, 5).m_41720_());
		assertNull(player.f_36096_);
		assertTrue(player.m_21133_(ZoeModAttributes.PLATING.get()) > plating);
	}

	@Test
	void anOcularAndAnAttributelessImplantInstallAndAct() throws Exception {
		humanity(10);
		openEditor();
		ItemStack optics = implant(ZoeModItems.NOCTURNE_OPTICS.get(), 1);
		// The optics get quality 150 and go in slot 3, and the stomach goes in slot 7.
		optics.m_41784_().m_128347_("zQuality", 150);
		click(3, optics);
		click(7, implant(ZoeModItems.ARBITRARY_STOMACH.get(), 1));
		((Button) ImplantDisplayMenu.guistate.get("button:button_save")).m_5691_();
		// Food starts at 10 and must stand at 12 after 20 player ticks, with the effect from the
		// optics present; both are put back afterwards since reset does not touch them.
		player.m_36324_().m_38705_(10);
		for (int i = 0; i < 20; i++)
			player.m_8119_();
		assertTrue(player.m_21023_(MobEffects.f_19611_));
		assertEquals(12, player.m_36324_().m_38702_());
		player.m_21195_(MobEffects.f_19611_);
		player.m_36324_().m_38705_(20);
	}

	@Test
	void slotsTakeOnlyTheirKindOfImplant() throws Exception {
		humanity(10);
		openEditor();
		// Slot 0 refuses the bones that slot 5 accepts in the other tests, so the stack stays on
		// the cursor.
		click(0, implant(ZoeModItems.TITANIUM_BONES.get(), 4));
		assertTrue(slot(0).m_41619_());
		assertSame(ZoeModItems.TITANIUM_BONES.get(), player.f_36096_.m_142621_().m_41720_());
	}

	@Test
	void savingPastHumanityIsRefused() throws Exception {
		humanity(3);
		openEditor();
		click(5, implant(ZoeModItems.TITANIUM_BONES.get(), 4));
		((Button) ImplantDisplayMenu.guistate.get("button:button_save")).m_5691_();
		// the server checks too, whatever a client sends
		ZoeMod.PACKET_HANDLER.sendToServer(new ImplantDisplayButtonMessage(0, 0, 0, 0));
		// With humanity 3, below the cost of 4, neither the save button nor a button message sent
		// straight to the server installs the implant, and the editor stays open.
		assertTrue(GetImplantFromArrayProcedure.execute(player, 5).m_41619_());
		assertInstanceOf(ImplantDisplayMenu.class, player.f_36096_);
	}

	@Test
	void takingAnImplantOutGivesItBack() throws Exception {
		SetImplantVariableProcedure.execute(player, implant(ZoeModItems.TITANIUM_BONES.get(), 4), 5);
		openEditor();
		// A player tick fills the menu from the implant array before the slot is read.
		player.m_8119_();
		assertSame(ZoeModItems.TITANIUM_BONES.get(), slot(5).m_41720_());
		click(5, ItemStack.f_41583_);
		// Closing the menu with the implant on the cursor returns it: the array slot must be empty
		// and the inventory must hold exactly one titanium bones in total.
		player.m_6915_();
		assertTrue(GetImplantFromArrayProcedure.execute(player, 5).m_41619_());
		assertEquals(1, player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == ZoeModItems.TITANIUM_BONES.get()).mapToInt(ItemStack::m_41613_).sum());
	}

	@Test
	void shortPressElsewhereShowsImplantsReadOnly() throws Exception {
		SetImplantVariableProcedure.execute(player, implant(ZoeModItems.TITANIUM_BONES.get(), 4), 5);
		// Without a station to ride, the same short press opens the view menu instead.
		press(ZoeModKeyMappings.UTILITY, 0);
		assertInstanceOf(ImplantViewDisplayMenu.class, player.f_36096_);
		player.m_8119_();
		assertSame(ZoeModItems.TITANIUM_BONES.get(), slot(5).m_41720_());
		click(5, ItemStack.f_41583_);
		// In the view, the skull must stay on the cursor after the click on slot 0. The cursor is
		// then emptied before closing, and the implant must still be installed with nothing in the
		// inventory.
		click(0, implant(ZoeModItems.MECHANICAL_SKULL.get(), 1));
		assertSame(ZoeModItems.MECHANICAL_SKULL.get(), player.f_36096_.m_142621_().m_41720_());
		player.f_36096_.m_142503_(ItemStack.f_41583_);
		player.m_6915_();
		assertFalse(GetImplantFromArrayProcedure.execute(player, 5).m_41619_());
		assertTrue(player.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
	}

	@Test
	void longPressShowsStats() throws Exception {
		// Max health 26 is synced by a player tick before the 520 ms press; the stats screen is
		// then drawn into a GuiGraphics that records its text, which must include 26.
		player.m_21051_(Attributes.f_22276_).m_22100_(26);
		player.m_8119_();
		press(ZoeModKeyMappings.UTILITY, 520);
		assertInstanceOf(StatsDisplayMenu.class, player.f_36096_);
		GuiGraphics graphics = new GuiGraphics();
		((StatsDisplayScreen) Minecraft.m_91087_().f_91080_).m_88315_(graphics, 0, 0, 0);
		assertTrue(graphics.text.contains("26"), graphics.text.toString());
	}
}
