package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class EmpiraItem extends Item {
	public EmpiraItem() {
		super(new Item.Properties());
	}
}
