// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Vanilla's explosion, except that entities take it in full whatever blocks stand between. */
public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final DamageSource damageSource;
	private final double x, y, z;
	private final float radius;
	private final boolean fire;
	private final BlockInteraction blockInteraction;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z, float radius, boolean fire,
			BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		// Vanilla replaces a null damage source with the level's explosion damage; here null is
		// kept and reaches each hurt call.
		this.damageSource = damageSource;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.fire = fire;
		this.blockInteraction = blockInteraction;
	}

	/** Casts rays from the centre to find the blocks to break, then hurts and pushes the entities within twice the radius. */
	public void m_46061_() {
		Set<BlockPos> found = new LinkedHashSet<>();
		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 16; j++) {
				for (int k = 0; k < 16; k++) {
					if (i != 0 && i != 15 && j != 0 && j != 15 && k != 0 && k != 15)
						continue;
					double dx = i / 15.0 * 2.0 - 1.0, dy = j / 15.0 * 2.0 - 1.0, dz = k / 15.0 * 2.0 - 1.0;
					double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
					double px = x, py = y, pz = z;
					for (float power = radius * (0.7F + level.f_46441_.m_188501_() * 0.6F); power > 0.0F; power -= 0.22500001F) {
						BlockPos pos = BlockPos.m_274561_(px, py, pz);
						if (!level.m_46749_(pos))
							break;
						BlockState state = level.m_8055_(pos);
						if (!state.m_60795_())
							power -= (Math.max(state.m_60734_().m_7325_(), level.m_6425_(pos).m_76190_()) + 0.3F) * 0.3F;
						if (power > 0.0F)
							found.add(pos);
						px += dx / length * 0.3;
						py += dy / length * 0.3;
						pz += dz / length * 0.3;
					}
				}
			}
		}
		toBlow.addAll(found);
		double reach = radius * 2.0;
		AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
		for (Entity entity : level.m_45933_(source, area)) {
			double fx = entity.m_20185_() - x, fy = entity.m_20186_() - y, fz = entity.m_20189_() - z;
			double distance = Math.sqrt(fx * fx + fy * fy + fz * fz) / reach;
			double ey = entity.m_20186_() + entity.m_20206_() * 0.85 - y;
			double toEyes = Math.sqrt(fx * fx + ey * ey + fz * fz);
			if (distance > 1.0 || toEyes == 0.0)
				continue;
			double impact = 1.0 - distance;
			entity.m_6469_(damageSource, (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			Vec3 motion = entity.m_20184_();
			// Vanilla lessens a living entity's push by its Blast Protection; here every entity
			// gets the push in full.
			entity.m_20256_(new Vec3(motion.f_82479_ + fx / toEyes * impact, motion.f_82480_ + ey / toEyes * impact, motion.f_82481_ + fz / toEyes * impact));
		}
	}

	/** Breaks the blocks found (drops as the interaction says) and sets fires; the particles are not drawn. */
	public void m_46075_(boolean spawnParticles) {
		if (blockInteraction != BlockInteraction.KEEP) {
			// Vanilla shuffles these positions first; here they break in the order the rays found
			// them.
			for (BlockPos pos : toBlow) {
				BlockState state = level.m_8055_(pos);
				if (state.m_60795_())
					continue;
				// Vanilla hands the radius to the loot table, whose conditions decide drop by
				// drop; here one roll of 1/radius decides all of the block's drops.
				if (blockInteraction == BlockInteraction.DESTROY || level.f_46441_.m_188501_() < 1.0F / radius)
					Block.m_49892_(state, level, pos, level.m_7702_(pos));
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			}
		}
		if (fire) {
			for (BlockPos pos : toBlow) {
				if (level.f_46441_.m_188503_(3) == 0 && level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_())
					level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 3);
			}
		}
	}

	public enum BlockInteraction {
		KEEP,
		DESTROY,
		DESTROY_WITH_DECAY;
	}
}
