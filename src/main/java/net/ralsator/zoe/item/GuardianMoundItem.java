/*
 * Defines an item with no behaviour of its own, set up with m_41487_(64).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class GuardianMoundItem extends Item {
	public GuardianMoundItem() {
		super(new Item.Properties().m_41487_(64));
	}
}
