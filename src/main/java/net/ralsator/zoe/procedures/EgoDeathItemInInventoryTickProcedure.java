/*
 * Fills the area around the holder of a staged stack with zoe:ego particles, 100 per call. It
 * fires when zEgoDeathStage is above zero and either the holder has an item of this kind from
 * m_21205_ or m_21206_ with a positive m_21252_ value, or any DeathProjectileEntity lies in the
 * AABB sized 200 around x, y, z. Particles are sent as console commands, so only a ServerLevel
 * shows them.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.DeathProjectileEntity;

public class EgoDeathItemInInventoryTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double randY = 0;
		double randX = 0;
		double randZ = 0;
		if ((itemstack.m_41784_().m_128459_("zEgoDeathStage") > 0) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_())
				|| ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_).m_41720_() == itemstack.m_41720_()))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21252_() : 0) > 0)
				|| !world.m_6443_(DeathProjectileEntity.class, AABB.m_165882_(new Vec3(x, y, z), 200, 200, 200), e -> true).isEmpty())) {
			for (int index0 = 0; index0 < (int) (100); index0++) {
				randX = x + Mth.m_216263_(RandomSource.m_216327_(), -150, 150);
				randZ = z + Mth.m_216263_(RandomSource.m_216327_(), -150, 150);
				// At or above the surface of the entity's own column, particles go on the surface
				// of the random column; below it, they scatter around y with offset bounds -100
				// and 100.
				if (entity.m_20186_() >= world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) entity.m_20185_(), (int) entity.m_20189_())) {
					randY = world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) randX, (int) randZ);
				} else {
					randY = y + Mth.m_216263_(RandomSource.m_216327_(), -100, 100);
				}
				// Running at the random point with permission level 4 makes ~ ~ ~ resolve there,
				// and count 0 turns the ^ delta into a direction scaled by the tiny speed.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(randX, randY, randZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("particle zoe:ego ~ ~ ~ ^ ^10000000 ^ 0.0000002 0 force @a"));
			}
		}
	}
}
