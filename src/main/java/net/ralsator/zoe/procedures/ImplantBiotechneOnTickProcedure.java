/*
 * Raises the entity's zoe:humanity value by 0.00005 per unit of count; a count of 20 adds 0.001. A
 * player whose open menu is an ImplantDisplayMenu gets no increase, while non-players always get
 * it.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.world.inventory.ImplantDisplayMenu;

public class ImplantBiotechneOnTickProcedure {
	public static void execute(Entity entity, double count) {
		if (entity == null)
			return;
		// The entity must be a LivingEntity that has the zoe:humanity attribute, since it is cast
		// and the attribute instance is used without checks.
		if (entity instanceof Player _player ? !(_player.f_36096_ instanceof ImplantDisplayMenu) : true)
			((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22100_(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() + 0.00005 * count);
	}
}
