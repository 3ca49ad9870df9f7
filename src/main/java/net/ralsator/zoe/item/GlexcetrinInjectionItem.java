package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;

public class GlexcetrinInjectionItem extends Item {
	public GlexcetrinInjectionItem() {
		super(new Item.Properties());
	}
}
