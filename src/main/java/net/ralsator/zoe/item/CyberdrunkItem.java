package net.ralsator.zoe.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class CyberdrunkItem extends SwordItem {
	public CyberdrunkItem() {
		super(new Tier() {
		}, 3, -2.4f, new Item.Properties());
	}
}
