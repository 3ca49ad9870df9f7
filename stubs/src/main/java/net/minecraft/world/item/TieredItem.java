// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
	/** A tool has durability, so it does not stack. */
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41487_(1));
	}
}
