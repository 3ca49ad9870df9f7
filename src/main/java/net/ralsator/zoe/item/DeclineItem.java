package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class DeclineItem extends SwordItem {
	public DeclineItem() {
		super(new Tier() {
		}, 3, -2.4f, new Item.Properties());
	}
}
