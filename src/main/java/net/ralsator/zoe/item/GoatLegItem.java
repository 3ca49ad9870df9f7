/*
 * Defines an item with no behaviour of its own, set up with m_41487_(1).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class GoatLegItem extends Item {
	public GoatLegItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
