/*
 * Runs when the implant loadout is saved, checking all 18 implant slots of the player's open menu
 * in two passes. The first pass reads each slot's JSON config file; implants marked disabled are
 * cleared from their slot and handed back, and every other implant adds its "zHumanity" tag value
 * to a running cost. If that cost exceeds the "zoe:humanity" attribute, a fail beep plays and
 * nothing is saved. Otherwise the second pass stores each slot through SetImplantVariableProcedure
 * and counts filled and top-quality slots to grant advancements, then closes the menu.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.network.ZoeModVariables;

public class SaveOnClickedProcedure {
	/**
	 * x, y and z are only used as the position of the fail sound; a null entity ends the call
	 * before any slot is touched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ArrayList<JsonObject> listedJsons = new ArrayList<>();
		File implantFile = new File("");
		ItemStack invItem = ItemStack.f_41583_;
		ItemStack implantItem = ItemStack.f_41583_;
		ItemStack slotItem = ItemStack.f_41583_;
		double acc = 0;
		double invIterator = 0;
		double implantIndex = 0;
		double implantCounter = 0;
		JsonObject mainObj = new JsonObject();
		boolean hellborg = false;
		// Disabled implants are taken out of their slots and handed back; all others count towards the humanity cost
		for (int index0 = 0; index0 < (int) (18); index0++) {
			// implantIndex doubles as the slot key used below, so it must be set before the slot
			// is read.
			implantIndex = (double) index0;
			// The player's f_36096_ is treated as a Supplier of a Map from slot index to Slot; a
			// non-player or any other menu shape yields the empty stack for that slot.
			implantItem = (entity instanceof Player _playerHasItem ? _playerHasItem.f_36096_ : new Object()) instanceof Supplier _s && _s.get() instanceof Map _slotMap
					? ((Slot) _slotMap.get((int) (implantIndex))).m_7993_()
					: ItemStack.f_41583_;
			// Files are looked up under ZoeModVariables.implantConfigPath for this slot's item.
			implantFile = ItemJsonFileReturnProcedure.execute(implantItem, ZoeModVariables.implantConfigPath);
			try {
				BufferedReader br = new BufferedReader(new FileReader(implantFile));
				String json;
				StringBuilder jsonBuilder = new StringBuilder();
				while ((json = br.readLine()) != null) {
					jsonBuilder.append(json);
				}
				br.close();
				// Lines are joined without separators before parsing, so the whole file is read as
				// one JSON object.
				mainObj = new Gson().fromJson(jsonBuilder.toString(), JsonObject.class);
				// Only an explicit "enabled": false counts as disabled; a missing key, a null
				// parse result or a true value lets the implant be counted.
				if (mainObj != null && mainObj.has("enabled") && !mainObj.get("enabled").getAsBoolean()) {
					// The saved implant variable for this index is set to the empty stack, so the
					// removed implant is not kept.
					SetImplantVariableProcedure.execute(entity, ItemStack.f_41583_, implantIndex);
					if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots) {
						((Slot) _slots.get((int) (implantIndex))).m_5852_(ItemStack.f_41583_);
						_player.f_36096_.m_38946_();
					}
					if (entity instanceof Player _player) {
						// The copy comes from the stack read before the slot was emptied, and its
						// count is set to 1 before it is given back.
						ItemStack _setstack = implantItem.m_41777_();
						_setstack.m_41764_(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Skipping the rest of the iteration keeps a disabled implant out of the
					// humanity cost.
					continue;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Example: enabled implants with zHumanity 10, 15 and 20 give a cost of 45; a stack
			// without that tag adds its default.
			implantCounter = implantCounter + implantItem.m_41784_().m_128459_("zHumanity");
		}
		// The cost is compared with m_22115_ of the "zoe:humanity" attribute; with humanity 40 and
		// cost 45 the save is refused.
		if (implantCounter > ((LivingEntity) entity).m_21051_((ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity")))).m_22115_()) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The server broadcasts the sound at the given position, while the client
					// branch plays it locally; pitch is random between 0.8 and 1.2.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:beep_fail")), SoundSource.PLAYERS, 1,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.2));
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:beep_fail")), SoundSource.PLAYERS, 1,
							(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.2), false);
				}
			}
		} else {
			{
				int _index = 0;
				// index1 and _index advance together, so every slot from 0 to 17 is stored exactly
				// once.
				for (int index1 = 0; index1 < (int) (18); index1++) {
					implantIndex = (double) _index;
					SetImplantVariableProcedure.execute(entity,
							(entity instanceof Player _playerHasItem ? _playerHasItem.f_36096_ : new Object()) instanceof Supplier _s && _s.get() instanceof Map _slotMap
									? ((Slot) _slotMap.get((int) (implantIndex))).m_7993_()
									: ItemStack.f_41583_,
							implantIndex);
					// A slot is counted as filled when its item differs from the empty stack's
					// item; 18 filled slots unlock mechanical_menace.
					if (((entity instanceof Player _playerHasItem ? _playerHasItem.f_36096_ : new Object()) instanceof Supplier _s && _s.get() instanceof Map _slotMap
							? ((Slot) _slotMap.get((int) (implantIndex))).m_7993_()
							: ItemStack.f_41583_)
							.m_41720_() != ItemStack.f_41583_.m_41720_()) {
						invIterator = invIterator + 1;
						// acc counts implants whose "zQuality" tag equals the maximum quality
						// MaxImplantQualityReturnProcedure reports for that stack.
						if (MaxImplantQualityReturnProcedure
								.execute((entity instanceof Player _playerHasItem ? _playerHasItem.f_36096_ : new Object()) instanceof Supplier _s
										&& _s.get() instanceof Map _slotMap ? ((Slot) _slotMap.get((int) (implantIndex))).m_7993_() : ItemStack.f_41583_)
								== ((entity instanceof Player _playerHasItem2 ? _playerHasItem2.f_36096_ : new Object()) instanceof Supplier _s2
										&& _s2.get() instanceof Map _slotMap2 ? ((Slot) _slotMap2.get((int) (implantIndex))).m_7993_() : ItemStack.f_41583_)
										.m_41784_()
										.m_128459_("zQuality"))
							acc = acc + 1;
					}
					// Any slot holding an item tagged "zoe:implant_hell" grants the hellborg
					// advancement.
					if (((entity instanceof Player _playerHasItem ? _playerHasItem.f_36096_ : new Object()) instanceof Supplier _s && _s.get() instanceof Map _slotMap
							? ((Slot) _slotMap.get((int) (implantIndex))).m_7993_()
							: ItemStack.f_41583_)
							.m_204117_(ItemTags.create(new ResourceLocation("zoe:implant_hell")))) {
						if (entity instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:hellborg"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							if (!_ap.m_8193_()) {
								// Each remaining criterion is awarded, which completes the
								// advancement; an already finished one is left untouched.
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
							}
						}
					}
					_index++;
				}
			}
			// Every successful save grants cyberfunk, whatever the slots hold.
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:cyberfunk"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
			if (invIterator == 18) {
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:mechanical_menace"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
			// All 18 slots must hold maximum-quality implants; an empty slot never raises acc, so
			// this implies mechanical_menace as well.
			if (acc == 18) {
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:mechanical_monstrosity"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
			}
			// Runs only after the slots have been stored and the advancements handled.
			if (entity instanceof Player _player) {
				_player.m_6915_();
			}
		}
	}
}
