// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** An arrow's flight: moves by its motion (drag 0.99, gravity 0.05), hits the first entity it meets (not its owner) or sticks in the first solid block; with noPhysics it only moves. */
public abstract class AbstractArrow extends Projectile {
	/** inGround */
	public boolean f_36703_;
	private double baseDamage = 2.0;
	private int knockback;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public int m_150123_() {
		return knockback;
	}

	/** getPickupItem */
	protected abstract ItemStack m_7941_();

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_ || m_213877_())
			return;
		Vec3 motion = m_20184_();
		Vec3 from = m_20182_();
		Vec3 to = new Vec3(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
		Entity hit = null;
		if (!m_9236_().m_5776_() && !f_19794_ && (motion.f_82479_ != 0 || motion.f_82480_ != 0 || motion.f_82481_ != 0)) {
			// Unlike vanilla, only living entities can be hit here, and the one nearest the arrow
			// wins.
			List<Entity> near = m_9236_().m_45933_(this, new net.minecraft.world.phys.AABB(from, to).m_82400_(m_20205_() / 2.0 + 0.3));
			for (Entity e : near)
				if (e != m_19749_() && e.m_6084_() && e instanceof LivingEntity && (hit == null || m_20238_(e.m_20182_()) < m_20238_(hit.m_20182_())))
					hit = e;
		}
		if (hit != null) {
			m_5790_(new EntityHitResult(hit));
			return;
		}
		// Only the block at the end point is tested, and it is always reported as hit from above;
		// vanilla clips the whole path and reports the face it hit.
		BlockPos pos = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
		if (!f_19794_ && !m_9236_().m_8055_(pos).m_60795_()) {
			m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
			m_8060_(new BlockHitResult(to, Direction.UP, pos, false));
			return;
		}
		m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		m_20256_(new Vec3(motion.f_82479_ * 0.99, motion.f_82480_ * 0.99 - (m_20068_() ? 0.0 : 0.05), motion.f_82481_ * 0.99));
	}

	/** onHitEntity: ceil(speed x base damage) as an arrow hit; a refused hit bounces the arrow back. */
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		Vec3 motion = m_20184_();
		double speed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82480_ * motion.f_82480_ + motion.f_82481_ * motion.f_82481_);
		// Vanilla adds a random bonus to this damage for a critical arrow; this stub adds none.
		int damage = (int) Math.ceil(Math.max(speed * baseDamage, 0.0));
		if (target.m_6469_(m_269291_().m_269418_(this, m_19749_()), damage)) {
			if (knockback > 0 && speed > 1.0E-7)
				target.m_5997_(motion.f_82479_ / speed * knockback * 0.6, 0.1, motion.f_82481_ / speed * knockback * 0.6);
			if (!m_9236_().m_5776_())
				m_146870_();
		} else {
			m_20256_(new Vec3(motion.f_82479_ * -0.1, motion.f_82480_ * -0.1, motion.f_82481_ * -0.1));
		}
	}

	/** onHitBlock: the arrow stops there. */
	protected void m_8060_(BlockHitResult result) {
		f_36703_ = true;
		m_20256_(new Vec3(0, 0, 0));
	}
}
