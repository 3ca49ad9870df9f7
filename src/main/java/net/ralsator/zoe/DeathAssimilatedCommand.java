/*
 * Death behaviour, run only on the server. It finds every LivingEntity in a box around the issuer,
 * sorts them by m_20238_ against the centre, and deals 777 damage to each one except the issuer.
 * The damage uses the mod's own damage type, zoe:ego, with the issuer as the source entity.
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

public class DeathAssimilatedCommand extends AssimilatedPlayerCommand {
    public DeathAssimilatedCommand(String commandName) { super(commandName); }

    @Override
    public void execute(Level level, Entity entity) {
        // Any level that is not a ServerLevel makes this a no-op.
        if (!(level instanceof ServerLevel)) {  return; }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 _center = new Vec3(x, y, z);
        List<LivingEntity> _entfound = level.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (LivingEntity entityiterator : _entfound) {
            if(entityiterator != entity) {
                // The damage type is not a DamageTypes constant as in the burn command. Instead,
                // it is looked up through a ResourceKey for zoe:ego, built with
                // ResourceKey.m_135785_ in the Registries.f_268580_ registry on every call. The
                // int 777 is cast to float for m_6469_.
                entityiterator.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ego"))), entity), (float) (777));
            }
        }
    }
}
