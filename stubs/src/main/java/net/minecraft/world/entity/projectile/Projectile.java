// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) {
		this.owner = owner;
	}

	@Override
	public Entity m_19749_() {
		return owner;
	}

	/** shoot: along (x, y, z) at the velocity, spread by the inaccuracy as the game does (triangle 0.0172275 per point). */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len < 1.0E-4)
			len = 1.0;
		double spread = 0.0172275 * inaccuracy;
		double dx = (x / len + spread * (f_19796_.m_188500_() - f_19796_.m_188500_())) * velocity;
		double dy = (y / len + spread * (f_19796_.m_188500_() - f_19796_.m_188500_())) * velocity;
		double dz = (z / len + spread * (f_19796_.m_188500_() - f_19796_.m_188500_())) * velocity;
		m_20256_(new Vec3(dx, dy, dz));
		m_146922_((float) (Mth.m_14136_(dx, dz) * (180 / Math.PI)));
		m_146926_((float) (Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI)));
	}

	/**
	 * Nothing is saved or read here; vanilla writes the owner's UUID to the tag and reads it back.
	 */
	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}
}
