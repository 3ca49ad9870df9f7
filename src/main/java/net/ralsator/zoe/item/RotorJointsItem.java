/*
 * Plain item with no behaviour of its own; its properties pass 1 to m_41487_.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class RotorJointsItem extends Item {
	public RotorJointsItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
