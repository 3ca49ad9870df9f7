/*
 * Defines a plain item with no overrides, configured only by m_41503_(250).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class HandsawItem extends Item {
	public HandsawItem() {
		super(new Item.Properties().m_41503_(250));
	}
}
