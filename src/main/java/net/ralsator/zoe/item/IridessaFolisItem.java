package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class IridessaFolisItem extends Item {
	public IridessaFolisItem() {
		super(new Item.Properties());
	}
}
