/*
 * Handles a right-click on the software computator block, on the server only. With no software
 * installed, a held item tagged zoe:software is copied into the player capability and one item is
 * taken from the hand; the player also gets a message and the "not_a_virus" advancement. With
 * software already installed, that stack is dropped above the block. It is then replaced by the
 * held software, or the slot is cleared when the hand holds none.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class SoftwareComputatorOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack mainhand = ItemStack.f_41583_;
		// On the client the click changes nothing.
		if (!world.m_5776_()) {
			mainhand = entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_;
			// An installed stack whose item equals the empty stack's item means the slot holds no
			// software.
			if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41720_() == ItemStack.f_41583_.m_41720_()) {
				if (mainhand.m_204117_(ItemTags.create(new ResourceLocation("zoe:software")))) {
					{
						// The held stack is copied before one item is removed from the hand, so
						// the shrink does not touch the installed stack.
						ItemStack _setval = (mainhand.m_41777_());
						entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.software = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zSoftwareCooldownAlert", true);
					mainhand.m_41774_(1);
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("Installed: ") + ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41611_().getString())), true);
					if (entity instanceof ServerPlayer _player) {
						// Every criterion still left is granted, and only when the advancement is
						// not yet done.
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:not_a_virus"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			} else {
				// drop the currently installed software before swapping or removing it
				if (world instanceof ServerLevel _level) {
					// The installed stack is dropped one block above the clicked position before
					// the capability is overwritten, so the old software is not lost.
					ItemEntity entityToSpawn = new ItemEntity(_level, x, (y + 1), z, (entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software);
					// The pickup delay is 10 ticks, which keeps the drop from being collected the
					// same instant.
					entityToSpawn.m_32010_(10);
					_level.m_7967_(entityToSpawn);
				}
				if (mainhand.m_204117_(ItemTags.create(new ResourceLocation("zoe:software")))) {
					// This message is sent before the capability is replaced, so it names the old
					// software; the later "Installed" message names the new one.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("Uninstalled: ") + ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41611_().getString())), true);
					{
						ItemStack _setval = (mainhand.m_41777_());
						entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.software = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128379_("zSoftwareCooldownAlert", true);
					mainhand.m_41774_(1);
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("Installed: ") + ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41611_().getString())), true);
				} else {
					// This message is sent before clearing for the same reason, so it still names
					// the removed software.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("Uninstalled: ") + ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41611_().getString())), true);
					{
						// An empty stack marks the slot as having no software installed.
						ItemStack _setval = ItemStack.f_41583_;
						entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.software = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
	}
}
