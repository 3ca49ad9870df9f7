/*
 * Cleanse behaviour, run only on the server. For every LivingEntity in a box of size 64.0 around
 * the issuer, other than the issuer itself, it walks that entity's effects and calls m_21195_ with
 * each effect's m_19544_ value.
 */
package net.ralsator.zoe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CleanseAssimilatedCommand extends AssimilatedPlayerCommand {
    public CleanseAssimilatedCommand(String commandName) { super(commandName); }

    @Override
    public void execute(Level level, Entity entity) {
        if (!(level instanceof ServerLevel)) { return; }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 _center = new Vec3(x, y, z);
        List<LivingEntity> _entfound = level.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (LivingEntity entityiterator : _entfound) {
            // The issuer is skipped, so it keeps its own effects.
            if (entityiterator != entity) {
                // The loop runs over a new ArrayList copy of m_21220_(). This lets m_21195_ change
                // the entity's own effect collection during the loop without disturbing the
                // iteration.
                for (MobEffectInstance effect : new ArrayList<>(entityiterator.m_21220_())) {
                    entityiterator.m_21195_(effect.m_19544_());
                }
            }
        }
    }
}
