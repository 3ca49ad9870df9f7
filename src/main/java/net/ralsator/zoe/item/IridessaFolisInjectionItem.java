package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class IridessaFolisInjectionItem extends Item {
	public IridessaFolisInjectionItem() {
		super(new Item.Properties());
	}
}
