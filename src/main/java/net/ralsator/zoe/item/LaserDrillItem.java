package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class LaserDrillItem extends Item {
	public LaserDrillItem() {
		super(new Item.Properties());
	}
}
