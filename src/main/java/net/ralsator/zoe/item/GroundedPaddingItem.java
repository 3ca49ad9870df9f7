/*
 * Defines a plain item with no overrides; its properties get m_41487_(1).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class GroundedPaddingItem extends Item {
	public GroundedPaddingItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
