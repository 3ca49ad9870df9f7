/*
 * Converts terrain and entities around a source into the zoe death blocks. createCoarseDirtCone
 * sweeps sample points through a cone in front of a target. It replaces blocks and scatters
 * particles, then damages or removes the entities inside the cone and converts the blocks around
 * each one. The two spherecastSurfaceToCoarseDirt overloads cast rays outward from a point and
 * convert the first accepted block on each ray. Every path asks isSafeToReplace whether a state
 * may change and getReplacementBlock which death block to write, and each path returns on the
 * client side before casting the level to ServerLevel.
 */
package net.ralsator.zoe;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModBlocks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EgoDeathCone {

    /**
     * The cone starts at the target's eye height and runs along the caster's look direction for 10
     * blocks with a 30 degree half angle. Sampling steps dist from 1.0 to 10.0 by 0.5, azimuth by
     * 10 degrees and elevation from -30 to 30 by 10, giving 19 × 36 × 7 = 4788 points. Each point
     * is the axis point at dist plus an offset of length dist × tan 30°, so at dist 10 the offset
     * is about 5.77 blocks.
     */
    public static void createCoarseDirtCone(Level world, Entity entity, Entity target) {
        // This return has to come before the cast on the next line, which would throw for a level
        // that is not a ServerLevel.
        if (world.m_5776_()) return;
        ServerLevel serverWorld = (ServerLevel) world;
    
        Vec3 look = entity.m_20154_().m_82541_();
        Vec3 eye = target.m_20182_().m_82520_(0, target.m_20192_(), 0);
        double length = 10.0;
        double halfAngleRadians = Math.toRadians(30);
    
        SimpleParticleType particle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("zoe", "ego"));
    
        // Block replacement & particles
        for (double dist = 1.0; dist <= length; dist += 0.5) {
            for (int angleDeg = 0; angleDeg < 360; angleDeg += 10) {
                for (int verticalDeg = -30; verticalDeg <= 30; verticalDeg += 10) {
    
                    double scale = dist * Math.tan(halfAngleRadians);
                    double theta = Math.toRadians(angleDeg);
                    double phi = Math.toRadians(verticalDeg);
    
                    // spherical to Cartesian
                    Vec3 offset = new Vec3(
                            Math.cos(theta) * Math.cos(phi),
                            Math.sin(phi),
                            Math.sin(theta) * Math.cos(phi)
                    ).m_82541_().m_82490_(scale);
    
                    Vec3 pos = eye.m_82549_(look.m_82490_(dist)).m_82549_(offset);
                    BlockPos bp = BlockPos.m_274446_(pos);
    
                    if (isSafeToReplace(world.m_8055_(bp))) {
                        world.m_7731_(bp, getReplacementBlock(world.m_8055_(bp)), Block.f_50065_);
                    }
    
                    // About 5 percent of samples, roughly 240 of 4788, emit one particle with no
                    // spread or speed.
                    if (world.m_213780_().m_188501_() < 0.05F && particle != null) {
                        serverWorld.m_8767_(
                                particle,
                                pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                1, 0, 0, 0, 0
                        );
                    }
                }
            }
        }
    
        // Entity damage & instant kill
        AABB box = new AABB(
                eye.m_82492_(length, length, length),
                eye.m_82520_(length, length, length)
        );
    
        // The search box reaches 10 blocks from the eye along each axis and the predicate drops
        // the caster. Only the angle test below narrows it further, so an entity near a box
        // corner, up to about 17.3 blocks away, can still be hit.
        List<Entity> entities = serverWorld.m_6249_(target, box, e -> e != entity);
        for (Entity e : entities) {
            Vec3 toEntity = e.m_20182_().m_82546_(eye).m_82541_();
            // This is the angle between look and the unit vector from the eye to the entity's
            // position. For example, an entity 5 blocks ahead and 2 to the side gives atan(2/5) ≈
            // 21.8 degrees, which is inside the 30 degree limit.
            double angle = Math.acos(toEntity.m_82526_(look));
            if (angle <= halfAngleRadians) {

                // The grown box is taken before the damage or removal, so the block conversion
                // below still uses where the entity stood.
                AABB aabb = e.m_20191_().m_82400_(2);

                double x = e.m_20185_();
                double y = e.m_20186_();
                double z = e.m_20189_();
                {
                    BlockPos pos = BlockPos.m_274561_(x, y, z);
                    world.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.MASTER, 1, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.7, 1.3));
                }

                // Players and entity types tagged zoe:bypasses_ego take zoe:ego damage credited to
                // the caster, with the amount from m_21233_ for living entities and -1 for others;
                // every other entity goes straight to m_146870_.
                if (e instanceof Player || e.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:bypasses_ego")))) {
                    e.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ego"))), entity), (e instanceof LivingEntity livingEntity) ? livingEntity.m_21233_() : -1);
                }
                else {
                    e.m_146870_();
                }

                Vec3 start = new Vec3(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_);
                Vec3 end = new Vec3(aabb.f_82291_, aabb.f_82292_, aabb.f_82293_);
                // Corners are floored to block positions and iterated inclusively. An entity 0.6
                // wide centred at x 10.5 spans 10.2 to 10.8, grows to 8.2 to 12.8, and so covers
                // block columns 8 through 12.
                BlockPos minPos = BlockPos.m_274446_(start);
                BlockPos maxPos = BlockPos.m_274446_(end);
    
                BlockPos.m_121990_(minPos, maxPos)
                .forEach(surface -> {
                    BlockState surfaceState = world.m_8055_(surface);
                    if (isSafeToReplace(surfaceState)) {
                        world.m_7731_(surface, getReplacementBlock(surfaceState), Block.f_50065_);
                    }
                });
            }
        }
    }
    

    /**
     * Casts 30 × 20 = 600 rays from the player's m_146892_ position. Theta steps by 12 degrees and
     * phi by 9 degrees from 0 up to 171, so straight up is sampled but straight down is not. Each
     * ray walks in 0.5 steps up to radius, skipping rejected states, and converts only the first
     * accepted one; a radius under 0.5 walks no steps.
     */
    public static void spherecastSurfaceToCoarseDirt(Level world, Player player, double radius) {
        if (world.m_5776_()) return;
        ServerLevel serverWorld = (ServerLevel) world; 
    
        Vec3 origin = player.m_146892_();
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
    
        int thetaSteps = 30;
        int phiSteps   = 20;
    
        for (int i = 0; i < thetaSteps; i++) {
            double theta = 2 * Math.PI * ((double) i / thetaSteps);
    
            for (int j = 0; j < phiSteps; j++) {
                double phi = Math.PI * ((double) j / phiSteps);
    
                double x = Math.sin(phi) * Math.cos(theta);
                double y = Math.cos(phi);
                double z = Math.sin(phi) * Math.sin(theta);
                Vec3 dir = new Vec3(x, y, z).m_82541_();
    
                for (double dist = 0.5; dist <= radius; dist += 0.5) {
                    Vec3 ray = origin.m_82549_(dir.m_82490_(dist));
                    checkPos.m_122169_(ray.f_82479_, ray.f_82480_, ray.f_82481_);
    
                    BlockState state = world.m_8055_(checkPos);
                    state.m_60734_();
    
                    if (!isSafeToReplace(state)) continue;
    
                    BlockState aboveState = world.m_8055_(checkPos.m_7494_());
                    // When the block above the hit is rejected by isSafeToReplace and not tagged
                    // zoe:death, it is set to the default state of Blocks.f_50016_, so a plant
                    // resting on the converted block is replaced.
                    if (!isSafeToReplace(aboveState) && !world.m_8055_(checkPos.m_7494_()).m_204336_(BlockTags.create(new ResourceLocation("zoe:death")))) {
                        world.m_7731_(checkPos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
                    }
    
                    // Flag 3 notifies neighbours and sends the change to clients, the same as
                    // Block.f_50065_.
                    world.m_7731_(checkPos, getReplacementBlock(state), 3);
                    break; // Stop this ray after first valid block
                }
            }
        }
    }

    public static void spherecastSurfaceToCoarseDirt(Level world, double x, double y, double z, double radius) {
        // Only run server-side
        if (world.m_5776_()) return;
        ServerLevel serverWorld = (ServerLevel) world; 
    
        Vec3 origin = new Vec3(x, y, z);
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
    
        int thetaSteps = 30;
        int phiSteps   = 20;
    
        for (int i = 0; i < thetaSteps; i++) {
            double theta = 2 * Math.PI * ((double) i / thetaSteps);
    
            for (int j = 0; j < phiSteps; j++) {
                double phi = Math.PI * ((double) j / phiSteps);
    
                double dx = Math.sin(phi) * Math.cos(theta);
                double dy = Math.cos(phi);
                double dz = Math.sin(phi) * Math.sin(theta);
                Vec3 dir = new Vec3(dx, dy, dz).m_82541_();
    
                for (double dist = 0.5; dist <= radius; dist += 0.5) {
                    Vec3 ray = origin.m_82549_(dir.m_82490_(dist));
                    checkPos.m_122169_(ray.f_82479_, ray.f_82480_, ray.f_82481_);
    
                    BlockState state = world.m_8055_(checkPos);
                    state.m_60734_();
    
                    if (!isSafeToReplace(state)) continue;
    
                    BlockState aboveState = world.m_8055_(checkPos.m_7494_());
                    if (!isSafeToReplace(aboveState) && !world.m_8055_(checkPos.m_7494_()).m_204336_(BlockTags.create(new ResourceLocation("zoe:death")))) {
                        world.m_7731_(checkPos.m_7494_(), Blocks.f_50016_.m_49966_(), 3);
                    }
    
                    world.m_7731_(checkPos, getReplacementBlock(state), 3);
                    break; // Stop ray after first valid block
                }
            }
        }
    }
    
    
    /**
     * The checks run in order. Anything tagged zoe:death is refused first, so converted blocks are
     * never converted again. Next, states passing m_60795_ are refused. Liquids are accepted
     * before the plant checks. Then the five listed Blocks constants, flowers and states passing
     * m_247087_ are refused, and everything else is accepted.
     */
    private static boolean isSafeToReplace(BlockState state) {
        Block block = state.m_60734_();

        if (state.m_204336_(BlockTags.create(new ResourceLocation("zoe:death")))) return false;
        
        if (state.m_60795_()) return false;
    
        if (block instanceof LiquidBlock) return true;
    
        if (block == Blocks.f_50034_ || block == Blocks.f_50359_
                || block == Blocks.f_50035_ || block == Blocks.f_50360_
                || block == Blocks.f_50036_
                || block instanceof FlowerBlock || state.m_247087_()) {
            return false;
        }
    
        return true;
    }    

    /**
     * Logs become the death log and leaves the death leaves; anything else, including liquids,
     * becomes the death dirt. A state in both tags gets the log.
     */
    private static BlockState getReplacementBlock(BlockState originalState) {
        if (originalState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs")))) {
            return ZoeModBlocks.DEATH_LOG.get().m_49966_();
        }
        if (originalState.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
            return ZoeModBlocks.DEATH_LEAVES.get().m_49966_();
        }
        return ZoeModBlocks.DEATH_DIRT.get().m_49966_();
    }
}
