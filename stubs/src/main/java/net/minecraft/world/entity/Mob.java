// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	public LivingEntity m_5448_() {
		return target;
	}

	/** Posts LivingChangeTargetEvent; the target its listeners leave is taken unless cancelled. */
	public void m_6710_(LivingEntity target) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
		if (!MinecraftForge.EVENT_BUS.post(event))
			this.target = event.getNewTarget();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		(slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack);
	}
}
