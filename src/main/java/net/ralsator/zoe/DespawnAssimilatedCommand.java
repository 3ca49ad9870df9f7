/*
 * Despawn behaviour, run only on the server. It calls m_146870_ on every LivingEntity in a box of
 * size 64.0 around the issuer, except the issuer itself, with no damage source involved.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DespawnAssimilatedCommand extends AssimilatedPlayerCommand {
    public DespawnAssimilatedCommand(String commandName) { super(commandName); }

    @Override
    public void execute(Level level, Entity entity) {
        if (!(level instanceof ServerLevel)) { return; }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 _center = new Vec3(x, y, z);
        // The sort by m_20238_ only orders the list. Every entity returned by the query is still
        // visited.
        List<LivingEntity> _entfound = level.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (LivingEntity entityiterator : _entfound) {
            if (entityiterator != entity) {
                // Unlike the death and burn commands, no DamageSource is built and no amount is
                // passed.
                entityiterator.m_146870_();
            }
        }
    }
}
