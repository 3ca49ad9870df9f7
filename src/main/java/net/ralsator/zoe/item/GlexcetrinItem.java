package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class GlexcetrinItem extends Item {
	public GlexcetrinItem() {
		super(new Item.Properties());
	}
}
