package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class AfterburnInjectionItem extends Item {
	public AfterburnInjectionItem() {
		super(new Item.Properties());
	}
}
