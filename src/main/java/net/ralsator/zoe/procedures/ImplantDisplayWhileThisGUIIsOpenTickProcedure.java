/*
 * Runs each tick while the implant display is open, and fills the first 18 menu slots from the
 * implants stored on the entity. A slot is filled only at an index where an implant is stored but
 * the slot is empty. Before filling it, that implant's JSON config file is read. An implant whose
 * config has enabled set to false is removed from storage and given back to the player instead of
 * being shown. The others are copied into the slot with count 1.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantDisplayWhileThisGUIIsOpenTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		File implantFile = new File("");
		ItemStack invItem = ItemStack.f_41583_;
		ItemStack implantItem = ItemStack.f_41583_;
		ItemStack slotItem = ItemStack.f_41583_;
		double acc = 0;
		double invIterator = 0;
		double implantIndex = 0;
		double implantCounter = 0;
		JsonObject mainObj = new JsonObject();
		for (int index0 = 0; index0 < 18; index0++) {
			implantIndex = index0;
			// Menu slot index and stored-implant index are the same value, 0 to 17.
			slotItem = entity instanceof Player _plr00 && _plr00.f_36096_ instanceof Supplier _current && _current.get() instanceof Map<?, ?> _slots ? ((Slot) _slots.get((int) implantIndex)).m_7993_() : ItemStack.f_41583_;
			implantItem = GetImplantFromArrayProcedure.execute(entity, implantIndex);
			// Slots that already hold something are skipped, so a shown implant's file is not
			// reread on later ticks.
			if (implantItem.m_41720_() != (ItemStack.f_41583_).m_41720_() && slotItem.m_41720_() == (ItemStack.f_41583_).m_41720_()) {
				implantFile = ItemJsonFileReturnProcedure.execute(implantItem, ZoeModVariables.implantConfigPath);
				try {
					// The file is joined into one string without line breaks, which the Gson parse
					// below accepts for JSON.
					BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					// A null result or a missing enabled key counts as enabled here, so the
					// implant is still shown.
					if (mainObj != null && mainObj.has("enabled") && mainObj.get("enabled").getAsBoolean() == false) {
						SetImplantVariableProcedure.execute(entity, ItemStack.f_41583_, implantIndex);
						if (entity instanceof Player _player) {
							ItemStack _setstack = implantItem.m_41777_();
							_setstack.m_41764_(1);
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						}
						// The continue skips the slot fill below for the removed implant.
						continue;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map<?, ?> _slots) {
					ItemStack _setstack = implantItem.m_41777_();
					_setstack.m_41764_(1);
					((Slot) _slots.get((int) implantIndex)).m_5852_(_setstack);
					_plr.f_36096_.m_38946_();
				}
			}
		}
	}
}
