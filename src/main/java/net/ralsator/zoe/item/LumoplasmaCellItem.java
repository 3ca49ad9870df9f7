/*
 * Plain item that adds one line to the Component list given to m_7373_, after the inherited
 * entries, taking the text from LumoplasmaCellSpecialInformationProcedure.
 */
package net.ralsator.zoe.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.procedures.LumoplasmaCellSpecialInformationProcedure;

public class LumoplasmaCellItem extends Item {
	public LumoplasmaCellItem() {
		super(new Item.Properties().m_41487_(64));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// Super runs first, so the procedure's line lands after the base entries; the text is
		// fetched again on every call and never cached.
		list.add(Component.m_237113_(LumoplasmaCellSpecialInformationProcedure.execute()));
	}
}
