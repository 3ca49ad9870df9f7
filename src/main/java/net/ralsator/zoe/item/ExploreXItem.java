/*
 * Defines an item with no behaviour of its own, set up with m_41487_(1).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class ExploreXItem extends Item {
	public ExploreXItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
