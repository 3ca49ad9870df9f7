// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		item = stack;
	}

	public ItemStack m_32055_() {
		return item;
	}

	public void m_32010_(int ticks) {
		pickupDelay = ticks;
	}

	/** Items vanish after five minutes, as in the game. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Unlike the game, a delay of 32767 is not held as a never-pick-up mark; it counts down
		// like any other.
		if (pickupDelay > 0)
			pickupDelay--;
		if (++age >= 6000 || item.m_41619_())
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
		tag.m_128347_("PickupDelay", pickupDelay);
		tag.m_128347_("Age", age);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		item = ItemStack.m_41712_(tag.m_128469_("Item"));
		pickupDelay = (int) tag.m_128459_("PickupDelay");
		age = (int) tag.m_128459_("Age");
	}
}
