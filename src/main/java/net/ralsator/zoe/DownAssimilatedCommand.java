/*
 * Down behaviour, run only on the server. For every LivingEntity in a box of size 64.0 around the
 * issuer, other than the issuer, it sets f_19864_ to true, applies m_5997_(0, -2, 0), and scales
 * f_19789_ by 1.5f.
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

public class DownAssimilatedCommand extends AssimilatedPlayerCommand {
    public DownAssimilatedCommand(String commandName) { super(commandName); }

    @Override
    public void execute(Level level, Entity entity) {
        if (!(level instanceof ServerLevel)) { return; }
        double x = entity.m_20185_();
        double y = entity.m_20186_();
        double z = entity.m_20189_();
        Vec3 _center = new Vec3(x, y, z);
        List<LivingEntity> _entfound = level.m_6443_(LivingEntity.class, new AABB(_center, _center).m_82400_(64.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
        for (LivingEntity entityiterator : _entfound) {
            if (entityiterator != entity) {
                // f_19864_ is set before the motion call, so both changes take effect on that
                // entity together.
                entityiterator.f_19864_ = true;
                entityiterator.m_5997_(0, -2, 0);
                // This is a multiplication, not an assignment. A value of 4.0 becomes 6.0, a zero
                // value stays zero, and repeating the command compounds it, so 4.0 becomes 9.0
                // after two uses.
                entityiterator.f_19789_ *= 1.5f;
            }
        }
    }
}
