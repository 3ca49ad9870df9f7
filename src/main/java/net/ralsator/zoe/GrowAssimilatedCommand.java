/*
 * Assimilated-player command that gives every living entity in a 128-block cube centred on the
 * executor, except the executor, each registered beneficial effect apart from two excluded ones.
 * Entities are visited nearest first, but since nothing is shared between iterations, the order
 * does not change the result.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GrowAssimilatedCommand extends AssimilatedPlayerCommand {
    public GrowAssimilatedCommand(String vCommand) {
        super(vCommand);
    }

    @Override
    public void execute(Level vCommandSixLevel, Entity vCommandSixPlayer) {
        if (vCommandSixLevel instanceof ServerLevel) {
            double vCommandSixAreaX = vCommandSixPlayer.m_20185_();
            double vCommandSixAreaY = vCommandSixPlayer.m_20186_();
            double vCommandSixAreaZ = vCommandSixPlayer.m_20189_();
            Vec3 vCommandSixCenterVec = new Vec3(vCommandSixAreaX, vCommandSixAreaY, vCommandSixAreaZ);
            AABB vCommandSixAreaAABB = new AABB(vCommandSixCenterVec, vCommandSixCenterVec).m_82400_(64.0);

            List<LivingEntity> vCommandSixSortedEntities = vCommandSixLevel.m_6443_(LivingEntity.class, vCommandSixAreaAABB, e -> true).stream()
                .sorted(Comparator.comparingDouble(vCommandSixEntityMap -> vCommandSixEntityMap.m_20238_(vCommandSixCenterVec)))
                .toList();
            for (LivingEntity x : vCommandSixSortedEntities) {
                if (x == vCommandSixPlayer) continue; // Skips the executor
                // Walks every effect in BuiltInRegistries.f_256974_ and keeps those in the
                // beneficial category other than MobEffects.f_19609_ and MobEffects.f_19591_.
                for (MobEffect z : BuiltInRegistries.f_256974_) {
                    if (z.m_19483_() == MobEffectCategory.BENEFICIAL && z != MobEffects.f_19609_ && z != MobEffects.f_19591_) {
                        // A duration of 999999 ticks is about 13.9 hours at 20 ticks per second,
                        // and amplifier 3 shows as level IV.
                        x.m_7292_(new MobEffectInstance(z, (int) 999999, (int) 3));
                    }
                }
            }
        }
    }
}
