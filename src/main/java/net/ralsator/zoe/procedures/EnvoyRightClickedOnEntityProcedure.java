/*
 * Handles an interaction between a source entity and an envoy, acting only when the envoy's
 * DATA_rebel flag is set. If m_6144_ is true for the source, one CARBONSTEEL_COG or GUARDIAN_MOUND
 * is taken through m_41774_(1) from the stack read by m_21205_, and DATA_deputy or DATA_mediator
 * is set to match. If m_6144_ is false, the source is passed to m_20329_ with the envoy, unless
 * the envoy already has DATA_mediator. Every path returns PASS.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.init.ZoeModItems;

public class EnvoyRightClickedOnEntityProcedure {
	public static InteractionResult execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return InteractionResult.PASS;
		// Non-envoy targets and envoys without DATA_rebel fall straight through to PASS.
		if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_rebel) : false) {
			if (sourceentity.m_6144_()) {
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.CARBONSTEEL_COG.get()) {
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					if (entity instanceof EnvoyEntity _datEntSetB)
						_datEntSetB.m_20088_().m_135381_(EnvoyEntity.DATA_deputy, (boolean) true);
					if (sourceentity instanceof ServerPlayer _player) {
						// Both item branches use this same advancement id. m_135988_ runs for its
						// criteria only while m_8193_ reports false, so later calls add nothing.
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:perfected_minion"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
				// This test re-reads the held stack after the cog branch has run, so the two item
				// checks are independent ifs rather than an else chain.
				if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.GUARDIAN_MOUND.get()) {
					(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					if (entity instanceof EnvoyEntity _datEntSetB)
						_datEntSetB.m_20088_().m_135381_(EnvoyEntity.DATA_mediator, (boolean) true);
					if (sourceentity instanceof ServerPlayer _player) {
						Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:perfected_minion"));
						AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
						if (!_ap.m_8193_()) {
							for (String criteria : _ap.m_8219_())
								_player.m_8960_().m_135988_(_adv, criteria);
						}
					}
				}
			} else if (!(entity instanceof EnvoyEntity _datEntB5 && _datEntB5.m_20088_().m_135370_(EnvoyEntity.DATA_mediator))) {
				sourceentity.m_20329_(entity);
			}
		}
		return InteractionResult.PASS;
	}
}
