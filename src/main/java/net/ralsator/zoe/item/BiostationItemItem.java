package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class BiostationItemItem extends Item {
	public BiostationItemItem() {
		super(new Item.Properties());
	}
}
