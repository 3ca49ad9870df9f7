// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.phys;

public class Vec3 {
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	public Vec3 m_82549_(Vec3 other) {
		return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 m_82492_(double x, double y, double z) {
		return m_82520_(-x, -y, -z);
	}

	public Vec3 m_82546_(Vec3 other) {
		return m_82492_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public double m_82526_(Vec3 other) {
		return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
	}

	public Vec3 m_82542_(double x, double y, double z) {
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	/** The centre of the block at pos. */
	public static Vec3 m_82539_(net.minecraft.core.Vec3i pos) {
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
	}

	public Vec3 m_82490_(double factor) {
		return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
	}

	/** The same direction at length 1 (zero stays zero). */
	public Vec3 m_82541_() {
		double length = Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
		return length < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(f_82479_ / length, f_82480_ / length, f_82481_ / length);
	}

	public double m_7096_() {
		return f_82479_;
	}

	public double m_7098_() {
		return f_82480_;
	}

	public double m_7094_() {
		return f_82481_;
	}

	public double m_165925_() {
		return f_82479_ * f_82479_ + f_82481_ * f_82481_;
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
