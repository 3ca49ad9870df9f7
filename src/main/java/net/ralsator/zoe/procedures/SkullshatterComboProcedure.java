/*
 * Runs on every living-hurt event and checks whether the attacker has Weighted Palms among its arm
 * implants and Tectonic Soles among its leg implants. When the attacker has both, the victim gets
 * three short hidden effects and a random upward rotation jolt on both axes. If the victim is a
 * mob already targeting the attacker, its target is set again. The damage itself is left
 * unchanged. The public overload runs the same logic without an event.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class SkullshatterComboProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		// The damage source's causing entity can be null, for example with environmental damage,
		// and execute then returns without doing anything.
		execute(event, event.getEntity(), event.getSource().m_7639_());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		ItemStack arms = ItemStack.f_41583_;
		double i = 0;
		boolean hasArms = false;
		boolean hasLegs = false;
		// The implant list is fetched again for each bound check and each read. Entries that are
		// not ItemStacks count as empty stacks, and the loop stops at the first match.
		for (i = 0; i < GetArmsImplantsProcedure.execute(sourceentity).size(); i++) {
			arms = (GetArmsImplantsProcedure.execute(sourceentity).get((int) i)instanceof ItemStack _itemstack ? _itemstack : ItemStack.f_41583_);
			if (arms.m_41720_() == ZoeModItems.WEIGHTED_PALMS.get()) {
				hasArms = true;
				break;
			}
		}
		// The same variable is reused for leg stacks, and the same early break applies.
		for (i = 0; i < GetLegsImplantsProcedure.execute(sourceentity).size(); i++) {
			arms = (GetLegsImplantsProcedure.execute(sourceentity).get((int) i)instanceof ItemStack _itemstack ? _itemstack : ItemStack.f_41583_);
			if (arms.m_41720_() == ZoeModItems.TECTONIC_SOLES.get()) {
				hasLegs = true;
				break;
			}
		}
		// the combo needs both implants at once
		if (hasArms && hasLegs) {
			// Effects are added only on the logical server, so a client-side call has no lasting
			// effect.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
				_livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
				_livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 1, false, false));
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.m_9236_().m_5776_())
				_livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 1, false, false));
			{
				Entity _ent = entity;
				// The range is inclusive, and the offset is always added, so yaw and pitch each
				// turn 10 to 30 degrees in the positive direction.
				_ent.m_146922_(entity.m_146908_() + (Mth.m_216271_(RandomSource.m_216327_(), 10, 30)));
				_ent.m_146926_(entity.m_146909_() + (Mth.m_216271_(RandomSource.m_216327_(), 10, 30)));
				_ent.m_5618_(_ent.m_146908_());
				_ent.m_5616_(_ent.m_146908_());
				_ent.f_19859_ = _ent.m_146908_();
				_ent.f_19860_ = _ent.m_146909_();
				if (_ent instanceof LivingEntity _entity) {
					_entity.f_20884_ = _entity.m_146908_();
					_entity.f_20886_ = _entity.m_146908_();
				}
			}
			// The retarget runs only when the victim is a mob whose current target is already the
			// attacker.
			if ((entity instanceof Mob _ent ? _ent.m_5448_() : null) == sourceentity) {
				if (entity instanceof Mob _entity && entity instanceof LivingEntity _ent)
					_entity.m_6710_((LivingEntity) _ent);
				// Because this call runs last, the attacker stays the mob's target after both
				// calls.
				if (entity instanceof Mob _entity && sourceentity instanceof LivingEntity _ent)
					_entity.m_6710_((LivingEntity) _ent);
			}
		}
	}
}
