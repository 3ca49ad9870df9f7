/*
 * Defines a plain item with no overrides; its properties get m_41487_(64).
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class EntanglementItem extends Item {
	public EntanglementItem() {
		super(new Item.Properties().m_41487_(64));
	}
}
