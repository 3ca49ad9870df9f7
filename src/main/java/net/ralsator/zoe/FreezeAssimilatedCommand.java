/*
 * Assimilated-player command that handles every living entity in a 128-block cube centred on the
 * executor, nearest first and skipping the executor. For each one it calls m_6038_, passes 15540
 * to m_146917_, and then deals 777 damage of type DamageTypes.f_268444_ credited to the executor.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FreezeAssimilatedCommand extends AssimilatedPlayerCommand {
    public FreezeAssimilatedCommand(String vCommand) {
        super(vCommand);
    }

    @Override
    public void execute(Level vCommandSevenLevel, Entity vCommandSevenPlayer) {
        if (vCommandSevenLevel instanceof ServerLevel) {
            double vCommandSevenAreaX = vCommandSevenPlayer.m_20185_();
            double vCommandSevenAreaY = vCommandSevenPlayer.m_20186_();
            double vCommandSevenAreaZ = vCommandSevenPlayer.m_20189_();
            Vec3 vCommandSevenCenterVec = new Vec3(vCommandSevenAreaX, vCommandSevenAreaY, vCommandSevenAreaZ);
            // A zero-size box grown by 64 reaches 64 blocks along each axis from the executor's
            // feet.
            AABB vCommandSevenAreaAABB = new AABB(vCommandSevenCenterVec, vCommandSevenCenterVec).m_82400_(64.0);

            List<LivingEntity> vCommandSevenSortedEntities = vCommandSevenLevel.m_6443_(LivingEntity.class, vCommandSevenAreaAABB, e -> true).stream()
                .sorted(Comparator.comparingDouble(vCommandSevenEntityMap -> vCommandSevenEntityMap.m_20238_(vCommandSevenCenterVec)))
                .toList();
            for (LivingEntity x : vCommandSevenSortedEntities) {
                if (x == vCommandSevenPlayer) continue; // Skips the executor
                // These two calls run before the damage for each entity. Each entity is handled
                // exactly once from the list built beforehand, even if an earlier hit changes the
                // world.
                x.m_6038_();
                ((Entity) x).m_146917_(15540);
                x.m_6469_(new DamageSource(vCommandSevenLevel
                    .m_9598_().m_175515_(Registries.f_268580_)
                    .m_246971_(DamageTypes.f_268444_),
                    vCommandSevenPlayer), 777);
            }
        }
    }
}
