// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
	/** A tool lasts its tier's uses, so it does not stack. */
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41503_(tier.m_6609_()));
	}
}
