/*
 * Plain item with no behaviour of its own, built with m_41487_ set to 1.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class TectonicSolesItem extends Item {
	public TectonicSolesItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
