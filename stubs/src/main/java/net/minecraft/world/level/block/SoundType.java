// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block;

/** The sounds of a block; the stand-in plays none. */
public class SoundType {
	public static final SoundType f_56736_ = new SoundType();
	public static final SoundType f_56739_ = new SoundType();
	public static final SoundType f_56740_ = new SoundType();
	public static final SoundType f_56743_ = new SoundType();
}
