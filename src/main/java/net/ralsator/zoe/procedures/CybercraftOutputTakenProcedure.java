/*
 * Applies the effects of taking a cybercrafted implant from the slot given by slot. It consumes
 * one item from each of inputs 0-2, wears down the slot-3 tool, raises the player's cybertechne
 * capability value and the base of the zoe:humanity attribute from the taken item's zQuality and
 * zMaxQuality tags, and then grants advancements. Slot reads use the same menu pattern as the tick
 * procedure, so a non-player entity reads ItemStack.f_41583_ in every slot. Advancements are
 * granted only when the entity is a ServerPlayer.
 */
package net.ralsator.zoe.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.network.ZoeModVariables;

public class CybercraftOutputTakenProcedure {
	/**
	 * slot is truncated to int for each map lookup and must index a stack that still carries the
	 * implant's zQuality and zMaxQuality tags when this runs.
	 */
	public static void execute(Entity entity, double slot) {
		if (entity == null)
			return;
		// Consume one of each input and wear down the tool in slot 3
		(entity instanceof Player _plrCldStack && _plrCldStack.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (0))).m_7993_() : ItemStack.f_41583_).m_41774_(1);
		(entity instanceof Player _plrCldStack && _plrCldStack.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (1))).m_7993_() : ItemStack.f_41583_).m_41774_(1);
		(entity instanceof Player _plrCldStack && _plrCldStack.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (2))).m_7993_() : ItemStack.f_41583_).m_41774_(1);
		{
			ItemStack _ist = (entity instanceof Player _plrCldStack && _plrCldStack.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (3))).m_7993_() : ItemStack.f_41583_);
			// The damage call gets a fresh random source and no player; when it reports the tool
			// broke, the stack is shrunk by one and its damage reset, so any remaining item starts
			// unworn.
			if (_ist.m_220157_(1, RandomSource.m_216327_(), null)) {
				_ist.m_41774_(1);
				_ist.m_41721_(0);
			}
		}
		double newCybertechne = 0;
		// The new value is cybertechne plus 1 plus zQuality over sqrt(cybertechne cubed +
		// zMaxQuality squared), so the quality share shrinks as skill grows: cybertechne 0,
		// quality 5 and max 10 give 0 + 1 + 5/10 = 1.5, while cybertechne 16 gives 16 + 1 +
		// 5/64.78 ≈ 17.08.
		newCybertechne = (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne + 1
				+ (entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zQuality")
						/ Math.sqrt(
								Math.pow((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne, 3) + Math.pow((entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_()
										: ItemStack.f_41583_).m_41784_().m_128459_("zMaxQuality"), 2));
		{
			double _setval = newCybertechne;
			// The value was computed from the capability as read above; it is written back inside
			// ifPresent and then synced with syncPlayerVariables.
			entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cybertechne = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22100_(
				((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() + 0.5 + (entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zQuality") / Math
						.sqrt(Math.pow(
								((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_(), 2) + Math
										.pow((entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zMaxQuality"), 2)));
		// Exactly one station advancement is granted, chosen by the block stored in
		// currentCyberstation; any block other than the three named ones grants
		// zoe:station_frustration.
		if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() == ZoeModBlocks.NILTECH_CYBERSTATION.get()) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:pinnacle_of_borg"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				// Every criterion still outstanding is awarded, which completes the advancement;
				// an advancement that is already done is skipped.
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() == ZoeModBlocks.LUMOTECH_CYBERSTATION.get()) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:plasma_powered"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() == ZoeModBlocks.MECHANICAL_CYBERSTATION.get()) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:higher_standard"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		} else {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:station_frustration"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		// zoe:cybertechne is granted on every craft, whatever the station.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:cybertechne"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// zoe:cybermaster needs zQuality exactly equal to zMaxQuality; for items written by the
		// tick procedure with a positive cap, zQuality is capped by the station-scaled value, so
		// the two can only be equal where scaling leaves the cap unchanged, as at NILTECH.
		if ((entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zQuality") == (entity instanceof Player _plrCldQual && _plrCldQual.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (slot))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zMaxQuality")) {
			if (entity instanceof ServerPlayer _player) {
				Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:cybermaster"));
				AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
				if (!_ap.m_8193_()) {
					for (String criteria : _ap.m_8219_())
						_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
	}
}
