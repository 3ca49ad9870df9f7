/*
 * Holds an immutable pose snapshot (position, yaw, pitch, limb swing values) plus an age counter
 * that marks it expired after 20 calls to tick.
 */
package net.ralsator.zoe;

import net.minecraft.world.phys.Vec3;

public class OverdriveAfterimage {
    public final Vec3 position;
    public final float yaw;
    public final float pitch;
    public final float limbSwing;
    public final float limbSwingAmount;

    /**
     * With maxAge 20 and age starting at 0, isExpired is false after 0 to 19 ticks and true from
     * the 20th tick on.
     */
    private final int maxAge = 20;
    private int age = 0;

    public OverdriveAfterimage(Vec3 pos, float yaw, float pitch, float limbSwing, float limbSwingAmount) {
        this.position = pos;
        this.yaw = yaw;
        this.pitch = pitch;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
    }

    public void tick() {
        age++;
    }

    public boolean isExpired() {
        return age >= maxAge;
    }
}
