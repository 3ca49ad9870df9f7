/*
 * Plain item with no behaviour of its own; its properties pass 250 to m_41503_ rather than calling
 * m_41487_.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class PlasmaSplicerItem extends Item {
	public PlasmaSplicerItem() {
		super(new Item.Properties().m_41503_(250));
	}
}
