/*
 * Plain item with no behaviour of its own, built with m_41503_ set to 250.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class VoidsplitterItem extends Item {
	public VoidsplitterItem() {
		super(new Item.Properties().m_41503_(250));
	}
}
