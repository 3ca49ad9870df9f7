package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class AfterburnItem extends Item {
	public AfterburnItem() {
		super(new Item.Properties());
	}
}
