/*
 * Assimilated-player command that sets off a power 3 explosion on every living entity near the
 * executor, nearest first, skipping the executor itself. Each blast uses a zoe:ego damage source
 * credited to the executor, with no fire and ExplosionInteraction.NONE.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ExplodeAssimilatedCommand extends AssimilatedPlayerCommand {
    public ExplodeAssimilatedCommand(String vCommand) {
        super(vCommand);
    }

    @Override
    public void execute(Level vCommandEightLevel, Entity vCommandEightPlayer) {
        if (vCommandEightLevel instanceof ServerLevel) {
            double vCommandEightAreaX = vCommandEightPlayer.m_20185_();
            double vCommandEightAreaY = vCommandEightPlayer.m_20186_();
            double vCommandEightAreaZ = vCommandEightPlayer.m_20189_();
            Vec3 vCommandEightCenterVec = new Vec3(vCommandEightAreaX, vCommandEightAreaY, vCommandEightAreaZ);
            // Growing a zero-size box by 64 gives a 128-block cube centred on the executor's feet;
            // entities in its corners lie up to about 111 blocks away.
            AABB vCommandEightAreaAABB = new AABB(vCommandEightCenterVec, vCommandEightCenterVec).m_82400_(64.0);

            // Sorting by m_20238_ from the executor's feet orders the blasts by distance, so
            // closer entities are hit first.
            List<LivingEntity> vCommandEightSortedEntities = vCommandEightLevel.m_6443_(LivingEntity.class, vCommandEightAreaAABB, e -> true).stream()
                .sorted(Comparator.comparingDouble(vCommandEightEntityMap -> vCommandEightEntityMap.m_20238_(vCommandEightCenterVec)))
                .toList();
            for (LivingEntity x : vCommandEightSortedEntities) {
                if (x == vCommandEightPlayer) continue; // Skips the executor
                vCommandEightLevel.m_254877_(vCommandEightPlayer, new DamageSource(vCommandEightLevel
                    .m_9598_().m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ego"))),
                    vCommandEightPlayer), null, x.m_20185_(), x.m_20186_(), x.m_20189_(), 3, false, Level.ExplosionInteraction.NONE);
            }
        }
    }
}
