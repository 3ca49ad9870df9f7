/*
 * An Item with no behaviour of its own; its properties pass 1 to m_41487_.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class AmphebicThrustersItem extends Item {
	public AmphebicThrustersItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
