/*
 * Runs on the server when the block position passes the level's m_276867_ check. It finds every
 * entity within 64 blocks on each axis and sorts them nearest first. Each qualifying mechanical
 * mob is then sent pathing toward the position. If at least one entity qualified, the beacon emits
 * particles and two layered sounds once for that call. The check flag is local to the call, so
 * nothing carries over between ticks.
 */
package net.ralsator.zoe.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class MechanicalBeaconOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean check = false;
		if (!world.m_5776_() && world instanceof Level _lvl0 && _lvl0.m_276867_(BlockPos.m_274561_(x, y, z))) {
			Vec3 _center = new Vec3(x, y, z);
			// m_82400_(128 / 2d) grows the zero-size box by 64 in every direction, giving a
			// 128-block cube centered on the coordinates. Sorting by squared distance means nearer
			// entities are handled first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(128 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_n -> _n.m_20238_(_center))).toList();
			// lure untamed, non-boss mechanical mobs (except ambassadors) to the beacon
			for (Entity entityiterator : _entfound) {
				// The pattern variables make each exclusion apply only to its own type, so an
				// entity that is neither an EnvoyEntity nor a TamableAnimal passes those two
				// tests.
				if ((entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:mechanical"))) && !entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses")))
						&& !(entityiterator instanceof EnvoyEntity _datEntL0 && _datEntL0.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador)) && !(entityiterator instanceof TamableAnimal _tamTarget0 && _tamTarget0.m_21824_()))) {
					// Only Mob instances have a navigator, so a qualifying entity that is not a
					// Mob is not moved but still sets check and triggers the effects. The last
					// argument, 1, is the movement speed.
					if (entityiterator instanceof Mob _entity)
						_entity.m_21573_().m_26519_(x, y, z, 1);
					check = true;
				}
			}
			if (check) {
				// Five particles appear above the block's center, offset 0.5 on x and z and 1.6 on
				// y, with a 0.1 spread and a speed of 0.05.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x + 0.5, y + 1.6, z + 0.5, 5, 0.1, 0.1, 0.1, 0.05);
				// The deeper sound plays at the block with volume 0.75 and pitch 0.3. Passing a
				// null player to m_5594_ sends it to nearby listeners.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")), SoundSource.BLOCKS, 0.75F, 0.3F);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:deep_energy_impact")), SoundSource.BLOCKS, 0.75F, 0.3F, false);
					}
				}
				// A quieter sound at volume 0.2 and the same pitch is layered on top of the first.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:energy_impact")), SoundSource.BLOCKS, 0.2F, 0.3F);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:energy_impact")), SoundSource.BLOCKS, 0.2F, 0.3F, false);
					}
				}
			}
		}
	}
}
