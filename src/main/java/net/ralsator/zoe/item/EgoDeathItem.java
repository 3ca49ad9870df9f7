package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class EgoDeathItem extends Item {
	public EgoDeathItem() {
		super(new Item.Properties());
	}
}
