package net.ralsator.zoe;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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

/**
 * Converts blocks in a cone and strikes entities inside it. No method here is an event handler.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EgoDeathCone {

    /**
     * The cone starts at target's eye and points along entity's look. Blocks are converted first,
     * then every entity in the cone except entity and target is hit. Does nothing on the client.
     */
    public static void createCoarseDirtCone(Level world, Entity entity, Entity target) {
        if (world.isClientSide()) return;
        ServerLevel serverWorld = (ServerLevel) world;
    
        Vec3 look = entity.getLookAngle().normalize();
        Vec3 eye = target.position().add(0, target.getEyeHeight(), 0);
        double length = 10.0;
        double halfAngleRadians = Math.toRadians(30);
    
        SimpleParticleType particle = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("zoe", "ego"));
    
        // Block replacement & particles
        for (double dist = 1.0; dist <= length; dist += 0.5) {
            for (int angleDeg = 0; angleDeg < 360; angleDeg += 10) {
                for (int verticalDeg = -30; verticalDeg <= 30; verticalDeg += 10) {
    
                    // The ring radius grows with distance since tan 30° ≈ 0.577: about 0.58 blocks
                    // at distance 1 and 5.77 at distance 10.
                    double scale = dist * Math.tan(halfAngleRadians);
                    double theta = Math.toRadians(angleDeg);
                    double phi = Math.toRadians(verticalDeg);
    
                    // spherical to Cartesian
                    Vec3 offset = new Vec3(
                            Math.cos(theta) * Math.cos(phi),
                            Math.sin(phi),
                            Math.sin(theta) * Math.cos(phi)
                    ).normalize().scale(scale);
    
                    Vec3 pos = eye.add(look.scale(dist)).add(offset);
                    BlockPos bp = BlockPos.containing(pos);
    
                    if (isSafeToReplace(world.getBlockState(bp))) {
                        world.setBlock(bp, getReplacementBlock(world.getBlockState(bp)), Block.UPDATE_ALL);
                    }
    
                    // 19 distances × 36 angles × 7 tilts = 4788 sample points, so about 5% gives
                    // roughly 240 particles per call. Skipped when the zoe:ego particle is not
                    // registered.
                    if (world.getRandom().nextFloat() < 0.05F && particle != null) {
                        serverWorld.sendParticles(
                                particle,
                                pos.x, pos.y, pos.z,
                                1, 0, 0, 0, 0
                        );
                    }
                }
            }
        }
    
        // Entity damage & instant kill
        AABB box = new AABB(
                eye.subtract(length, length, length),
                eye.add(length, length, length)
        );
    
        // The first argument leaves out target and the filter leaves out entity. The box is a
        // 20-block cube around the eye, so its corners reach about 17.3 blocks out. Only the angle
        // test below cuts it down to a cone.
        List<Entity> entities = serverWorld.getEntities(target, box, e -> e != entity);
        for (Entity e : entities) {
            // Uses the entity's feet position. An entity exactly at the eye normalizes to a zero
            // vector, which gives acos(0) = 90°, so it is skipped.
            Vec3 toEntity = e.position().subtract(eye).normalize();
            double angle = Math.acos(toEntity.dot(look));
            if (angle <= halfAngleRadians) {

                // Taken before the entity is hurt or discarded, so the block pass below covers
                // where it stood, plus 2 blocks on every side.
                AABB aabb = e.getBoundingBox().inflate(2);

                double x = e.getX();
                double y = e.getY();
                double z = e.getZ();
                {
                    BlockPos pos = BlockPos.containing(x, y, z);
                    // Pitch is drawn between 0.7 and 1.3.
                    world.playSound(null, pos, (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:ego_death_scream")), SoundSource.MASTER, 1, (float) Mth.nextDouble(RandomSource.create(), 0.7, 1.3));
                }

                // Players and entity types tagged zoe:bypasses_ego take ego damage. Everything
                // else is removed outright without dying.
                if (e instanceof Player || e.getType().is(TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation("zoe:bypasses_ego")))) {
                    // For a living entity the damage equals its max health.
                    e.hurt(new DamageSource(world.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("zoe:ego"))), entity), (e instanceof LivingEntity livingEntity) ? livingEntity.getMaxHealth() : -1);
                }
                else {
                    e.discard();
                }

                Vec3 start = new Vec3(aabb.minX, aabb.minY, aabb.minZ);
                Vec3 end = new Vec3(aabb.maxX, aabb.maxY, aabb.maxZ);
                BlockPos minPos = BlockPos.containing(start);
                BlockPos maxPos = BlockPos.containing(end);
    
                // betweenClosedStream includes both corners. A 0.6-wide entity gives a 4.6-block
                // box, which touches 5 or 6 blocks per axis.
                BlockPos.betweenClosedStream(minPos, maxPos)
                .forEach(surface -> {
                    BlockState surfaceState = world.getBlockState(surface);
                    if (isSafeToReplace(surfaceState)) {
                        world.setBlock(surface, getReplacementBlock(surfaceState), Block.UPDATE_ALL);
                    }
                });
            }
        }
    }
    

    /**
     * Casts 30 × 20 = 600 rays from the player's eyes and converts the first accepted block on
     * each ray within radius. Rays start at 0.5 and step by 0.5, so a radius below 0.5 changes
     * nothing.
     */
    public static void spherecastSurfaceToCoarseDirt(Level world, Player player, double radius) {
        if (world.isClientSide()) return;
        ServerLevel serverWorld = (ServerLevel) world; 
    
        Vec3 origin = player.getEyePosition();
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
    
        int thetaSteps = 30;
        int phiSteps   = 20;
    
        for (int i = 0; i < thetaSteps; i++) {
            double theta = 2 * Math.PI * ((double) i / thetaSteps);
    
            for (int j = 0; j < phiSteps; j++) {
                // phi runs from 0 to 171°. At j = 0 all 30 theta values point straight up, and
                // straight down is never sampled.
                double phi = Math.PI * ((double) j / phiSteps);
    
                double x = Math.sin(phi) * Math.cos(theta);
                double y = Math.cos(phi);
                double z = Math.sin(phi) * Math.sin(theta);
                Vec3 dir = new Vec3(x, y, z).normalize();
    
                for (double dist = 0.5; dist <= radius; dist += 0.5) {
                    Vec3 ray = origin.add(dir.scale(dist));
                    checkPos.set(ray.x, ray.y, ray.z);
    
                    BlockState state = world.getBlockState(checkPos);
                    state.getBlock();
    
                    // Air, plants and replaceable blocks are passed through, so a ray travels
                    // through open space until it meets a liquid or a solid block.
                    if (!isSafeToReplace(state)) continue;
    
                    BlockState aboveState = world.getBlockState(checkPos.above());
                    // Clears air, plants or replaceable blocks resting on the hit block, but
                    // leaves zoe:death blocks, liquids and solid blocks.
                    if (!isSafeToReplace(aboveState) && !world.getBlockState(checkPos.above()).is(BlockTags.create(new ResourceLocation("zoe:death")))) {
                        world.setBlock(checkPos.above(), Blocks.AIR.defaultBlockState(), 3);
                    }
    
                    // Flag 3 notifies neighbours and sends the change to clients, the same as
                    // Block.UPDATE_ALL.
                    world.setBlock(checkPos, getReplacementBlock(state), 3);
                    break; // Stop this ray after first valid block
                }
            }
        }
    }

    /**
     * Same sweep as the player overload, centred on a fixed point instead of an eye position.
     */
    public static void spherecastSurfaceToCoarseDirt(Level world, double x, double y, double z, double radius) {
        // Only run server-side
        if (world.isClientSide()) return;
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
                Vec3 dir = new Vec3(dx, dy, dz).normalize();
    
                for (double dist = 0.5; dist <= radius; dist += 0.5) {
                    Vec3 ray = origin.add(dir.scale(dist));
                    checkPos.set(ray.x, ray.y, ray.z);
    
                    BlockState state = world.getBlockState(checkPos);
                    state.getBlock();
    
                    if (!isSafeToReplace(state)) continue;
    
                    BlockState aboveState = world.getBlockState(checkPos.above());
                    if (!isSafeToReplace(aboveState) && !world.getBlockState(checkPos.above()).is(BlockTags.create(new ResourceLocation("zoe:death")))) {
                        world.setBlock(checkPos.above(), Blocks.AIR.defaultBlockState(), 3);
                    }
    
                    world.setBlock(checkPos, getReplacementBlock(state), 3);
                    break; // Stop ray after first valid block
                }
            }
        }
    }
    
    
    /**
     * The zoe:death tag is checked first so blocks already converted are never converted again.
     */
    private static boolean isSafeToReplace(BlockState state) {
        Block block = state.getBlock();

        if (state.is(BlockTags.create(new ResourceLocation("zoe:death")))) return false;
        
        if (state.isAir()) return false;
    
        // Liquids are accepted before the plant and canBeReplaced test, so that test cannot reject
        // them.
        if (block instanceof LiquidBlock) return true;
    
        if (block == Blocks.GRASS || block == Blocks.TALL_GRASS
                || block == Blocks.FERN || block == Blocks.LARGE_FERN
                || block == Blocks.DEAD_BUSH
                || block instanceof FlowerBlock || state.canBeReplaced()) {
            // Plants and replaceable blocks are left for the caller to pass over or clear.
            return false;
        }
    
        return true;
    }    

    /**
     * Logs and leaves keep their kind. Every other accepted block, liquids included, becomes death
     * dirt.
     */
    private static BlockState getReplacementBlock(BlockState originalState) {
        if (originalState.is(BlockTags.create(new ResourceLocation("minecraft:logs")))) {
            return ZoeModBlocks.DEATH_LOG.get().defaultBlockState();
        }
        if (originalState.is(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
            return ZoeModBlocks.DEATH_LEAVES.get().defaultBlockState();
        }
        return ZoeModBlocks.DEATH_DIRT.get().defaultBlockState();
    }
}
