/*
 * Explosion with tunable radius, power, drop chance and fire. Rays marched out from the center
 * collect blocks, which are then removed with a per-block drop roll unless the
 * DISABLEEXPLOSIONGRIEF config value is true. Fire, entity damage, sound and particles follow in
 * that order whichever way the config is set. All state lives in the static method's local
 * collections.
 */
package net.ralsator.zoe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoeExplosion 
{
	public static void customExplosion(Level level, double x, double y, double z, DamageSource damageSource, float radius, final float power, float dropChance, boolean isFire) {
	    // Returns with no effect when f_46443_ is set or when radius or power is zero or negative.
	    if (level.f_46443_ || radius <= 0f || power <= 0f) return;

	    BlockPos origin = BlockPos.m_274561_(x, y, z);
	    // A set, so a block crossed by many rays is still removed and rolled for drops only once.
	    Set<BlockPos> affectedBlocks = new HashSet<>();
	    Map<BlockPos, BlockState> toDrop = new HashMap<>();

	    // Cast rays outward from the center, losing power on each resistant block
	    int steps = 16;
	    // Directions come from integer offsets in a fixed 33-wide cube, kept only if their length
	    // is at most radius; radius 1 leaves just the six axis directions, so small blasts cast
	    // few rays.
	    for (int dx = -steps; dx <= steps; dx++) {
	        for (int dy = -steps; dy <= steps; dy++) {
	            for (int dz = -steps; dz <= steps; dz++) {
	                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
	                if (distance > radius || distance == 0) continue;

	                double normX = dx / distance;
	                double normY = dy / distance;
	                double normZ = dz / distance;

	                double blastPower = power;
	                double px = x, py = y, pz = z;

	                // Each ray takes unit steps, up to the smallest integer not below radius * 2:
	                // radius 3 gives 6 steps, radius 2.5 gives 5.
	                for (int i = 0; i < radius * 2; i++) {
	                    BlockPos blockPos = BlockPos.m_274561_(px, py, pz);
	                    if (!level.m_46749_(blockPos)) break;

	                    BlockState blockState = level.m_8055_(blockPos);
	                    FluidState fluidState = level.m_6425_(blockPos);
	                    double resistance = Math.max(blockState.m_60734_().m_7325_(), fluidState.m_76190_());

	                    // The power check runs before recording, so the block that drains the last
	                    // power is kept: with power 4 and blocks of resistance 6, 4 → 2.2 takes
	                    // the first, 2.2 → 0.4 the second, and a third would give -1.4 and end the
	                    // ray.
	                    blastPower -= (resistance * 0.30000001192092896);
	                    if (blastPower <= 0) break;

	                    if (blockState.m_60734_() != Blocks.f_50016_) {
	                        affectedBlocks.add(blockPos);
	                        toDrop.put(blockPos, blockState);
	                    }

	                    px += normX;
	                    py += normY;
	                    pz += normZ;
	                }
	            }
	        }
	    }

	    // Remove blocks and drop them with chance
	    if (!ZoeConfigConfiguration.DISABLEEXPLOSIONGRIEF.get()) {
		    for (BlockPos pos : affectedBlocks) {
		        BlockState state = level.m_8055_(pos);
		        
		        // The drop roll runs only on a ServerLevel; the position is cleared with flag 3
		        // whether or not it dropped.
		        if (level instanceof ServerLevel serverLevel && level.f_46441_.m_188501_() <= dropChance) {
		            Block.m_49892_(state, serverLevel, pos, level.m_7702_(pos));
		        }
		        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
		    }
	    }

	    // Ignite blocks if fire is enabled
	    if (isFire) {
	        for (BlockPos pos : affectedBlocks) {
	            BlockPos below = pos.m_7495_();
	            BlockState airState = level.m_8055_(pos);
	            BlockState belowState = level.m_8055_(below);

	            // Fire needs all three: the position passes m_60795_, the block below passes
	            // m_280296_, and a random float falls under 0.3.
	            if (airState.m_60795_() && belowState.m_280296_() && level.f_46441_.m_188501_() < 0.3F) {
	                level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 11);
	            }
	        }
	    }

	    // Apply damage to entities
	    AABB bounds = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
	    List<Entity> entities = level.m_45933_(null, bounds);
	    for (Entity entity : entities) {
	        if (entity.m_6128_()) continue;

	        double dx = entity.m_20185_() - x;
	        double dy = (entity.m_20186_() + entity.m_20206_() / 2) - y;
	        double dz = entity.m_20189_() - z;
	        double distSq = dx * dx + dy * dy + dz * dz;

	        // The box is a cube, so this sphere test drops entities in its corners; distance is
	        // measured to the entity's vertical middle.
	        if (distSq < radius * radius) {
	            double distance = Math.sqrt(distSq);
	            double exposure = 1.0 - (distance / radius);
	            // Damage falls from 1 + radius / 7 at the center to 1 at the edge: radius 4 and
	            // distance 2 give exposure 0.5 and (0.25 + 0.5) / 14 * 4 + 1 ≈ 1.21.
	            float damage = (float) ((exposure * exposure + exposure) / 14.0 * radius + 1.0);
	            entity.m_6469_(damageSource, damage);
	        }
	    }

	    // Play sound
	    level.m_5594_(null, origin, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F,
	        (1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.2F) * 0.7F);

	    // Particle effects
	    if (level instanceof ServerLevel serverLevel) {
	        serverLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
	        serverLevel.m_8767_(ParticleTypes.f_123812_, x, y, z, 1, 0.0, 0.0, 0.0, 0.1);
	    }
	}
}
