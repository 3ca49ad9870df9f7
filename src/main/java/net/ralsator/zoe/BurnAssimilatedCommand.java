/*
 * Burn behaviour, run only on the server. It collects every LivingEntity in a box around the
 * issuing entity and, for each one other than the issuer, calls m_146917_(0) and m_20254_(777),
 * then deals 777 damage of type DamageTypes.f_268468_ credited to the issuer.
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

public class BurnAssimilatedCommand extends AssimilatedPlayerCommand {
    public BurnAssimilatedCommand(String commandName) { super(commandName); }

    @Override
    public void execute(Level level, Entity entity) {
        // On a client-side level the method returns at once, so the effect runs only where level
        // is a ServerLevel.
        if (!(level instanceof ServerLevel)) { return; }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 _center = new Vec3(x, y, z);
        // The box starts as a zero-size box at the centre and is widened with m_82400_(64.0). The
        // e -> true predicate keeps every match. Sorting by m_20238_ against the centre only sets
        // the order in which entities are hit, not which ones are hit.
        List<LivingEntity> _entfound = level.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (LivingEntity entityiterator : _entfound) {
            if (entityiterator != entity) {
                entityiterator.m_146917_(0);
                entityiterator.m_20254_(777);
                // The issuer goes into the DamageSource as its entity, so each hit is attributed
                // to it.
                entityiterator.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_), entity), 777);
            }
        }
    }
}
