/*
 * Drives one tick of a cyborg's overdrive dash, counted down in the zOverdriveDuration persistent
 * value. While that value is above zero, each call faces the mob's target if it has one, grants
 * extra step height, pushes the entity along its look direction, damages entities close around it,
 * plays shock sound and particles, and lowers the count by one. Once the count is at 1 or below,
 * the step height bonus is removed, so calling this every tick does nothing harmful when no dash
 * is active.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class CyborgOverdriveTraitTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean displayCooldown = false;
		ArrayList<Object> exceptions = new ArrayList<>();
		double roboMultiplier = 0;
		double scale = 0;
		if (entity.getPersistentData().m_128459_("zOverdriveDuration") > 0) {
			// A dash that lost its target keeps its heading.
			if ((entity instanceof Mob _mobTgt ? _mobTgt.m_5448_() : null) != null)
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_20186_(),
						(entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_20189_()));
			// Random strength for this tick, between 5 and 10, which sets both the push and the
			// contact damage.
			scale = Mth.m_216263_(RandomSource.m_216327_(), 5, 10);
			// The fixed UUID lets the check find the +5 step height bonus from earlier ticks, so
			// it is added once instead of stacking each tick.
			if (!((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 5, AttributeModifier.Operation.ADDITION)))
				((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22118_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 5, AttributeModifier.Operation.ADDITION));
			// A riding entity is dismounted before it is pushed.
			if (entity.m_20159_())
				entity.m_8127_();
			roboMultiplier = scale;
			if (roboMultiplier < 3)
				roboMultiplier = 3;
			// Halves the current horizontal speed and adds the look direction times (ln(scale) +
			// 1) / 2, keeping the vertical speed. Scale 5 gives about 1.30 and scale 10 about 1.65
			// along the look direction.
			entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() / 2 + (entity.m_20154_().f_82479_ * ((Math.log(roboMultiplier) + 1) / 2)), entity.m_20184_().m_7098_(),
					entity.m_20184_().m_7094_() / 2 + (entity.m_20154_().f_82481_ * ((Math.log(roboMultiplier) + 1) / 2))));
			{
				final Vec3 center = new Vec3(x, (y + entity.m_20206_() / 2F), z);
				// Finds every entity in a 2.5 block cube centred at the entity's mid-height,
				// nearest first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(1.25), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// The exception list starts empty on each call, so it only stops one entity
					// being handled twice within the same tick. Entities are recorded whether or
					// not they were damaged.
					if (!(exceptions.contains(entityiterator))) {
						// Damage is 5 plus the square root of scale, about 7.2 to 8.2, of the
						// zoe:volt type with this entity as the source. It applies only when
						// DamageEntityCheckProcedure accepts the pair.
						if (DamageEntityCheckProcedure.execute(entity, entityiterator))
							entityiterator.m_6469_(
									new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:volt"))), entity),
									(float) (5 + Math.sqrt(scale)));
						exceptions.add(entityiterator);
					}
				}
			}
			if (world instanceof Level _level)
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:shock")), SoundSource.PLAYERS, 0.1f, 2);
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x, (y + entity.m_20206_() / 2F), z, 3, 0.1, 0.2, 0.1, 0.02);
			entity.getPersistentData().m_128347_("zOverdriveDuration", (entity.getPersistentData().m_128459_("zOverdriveDuration") - 1));
			// Clears the fall distance so the dash does not build up fall damage.
			entity.f_19789_ = 0;
		}
		// Runs on every call. At duration 1 the bonus is removed, then re-added by the next call's
		// active branch, and removed again once that call lowers the count to 0.
		if (entity.getPersistentData().m_128459_("zOverdriveDuration") <= 1) {
			((LivingEntity) entity).m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22130_(new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 5, AttributeModifier.Operation.ADDITION));
		}
	}
}
