package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class CarbonsteelDrillItem extends Item {
	public CarbonsteelDrillItem() {
		super(new Item.Properties());
	}
}
