/*
 * Plain item with no behaviour of its own, built with m_41487_ set to 64.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class TitaniumRodItem extends Item {
	public TitaniumRodItem() {
		super(new Item.Properties().m_41487_(64));
	}
}
