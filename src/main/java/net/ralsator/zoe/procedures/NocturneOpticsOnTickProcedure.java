/*
 * Applies the nocturne optics implant's effects to its wearer. It clears blindness and darkness,
 * then grants night vision while the light at x, y, z is at or below a threshold derived from the
 * implant's zQuality tag. Once it is lighter, that night vision is allowed to lapse. A
 * zSoundEffect flag on the implant records whether the last call found it dark.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModItems;

//removes blindness and darkness; enables night vision in low light
public class NocturneOpticsOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		List<String> successfulCheckKeys = new ArrayList<>();
		double implantIndex = 0; //given implant's index in the registry
		double quality = 0; //given implant's quality
		chosenImplant = implant;
		quality=chosenImplant.m_41784_().m_128459_("zQuality");
		if (chosenImplant.m_41720_() == ZoeModItems.NOCTURNE_OPTICS.get()) { //making sure it's right
			// remove blindness and darkness
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19610_) || entity instanceof LivingEntity _livEntDRK && _livEntDRK.m_21023_(MobEffects.f_216964_)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19610_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_216964_);
			}
			// Threshold examples: zQuality 50 gives 15 − round(15 − 5) = 5, and 45 gives 15 −
			// round(10.5) = 4. Quality 0 allows only light 0, while 150 or more yields at least
			// 15, so any light qualifies.
			if (world.m_46803_(BlockPos.m_274561_(x, y, z)) <= 15 - Math.round(15 - (quality / 10))) { //checking light level based on quality
				if (!chosenImplant.m_41784_().m_128471_("zSoundEffect")) {
					chosenImplant.m_41784_().m_128379_("zSoundEffect", true);
				}
				// The 240-tick effect is reapplied on every dark call, which keeps its remaining
				// time near 240.
				if(entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
 					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 240, 0, false, false));
			} else {
				// Only night vision with under 219 ticks left is removed. The implant's own effect
				// therefore lingers about 21 ticks after leaving the dark, and a longer effect
				// stays until it drops below 219.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_) ? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_() : 0) < 219 && entity instanceof LivingEntity _livEnt) 
					_livEnt.m_21195_(MobEffects.f_19611_);
				chosenImplant.m_41784_().m_128379_("zSoundEffect", false);

			}
		}
	}
}
