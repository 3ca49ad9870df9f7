/*
 * Plain item with no behaviour of its own; its properties pass 64 to m_41487_.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class PlatherSheetItem extends Item {
	public PlatherSheetItem() {
		super(new Item.Properties().m_41487_(64));
	}
}
