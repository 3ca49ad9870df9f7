/*
 * Defines an arrow-based projectile with no item whose flight is handed to a procedure. All
 * constructors forward to AbstractArrow, and NetworkHooks builds the spawn packet. Each tick moves
 * the arrow, runs MercyWaveWhileProjectileFlyingTickProcedure with its level, position, m_19749_
 * and itself, then checks f_36703_.
 */
package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.MercyWaveWhileProjectileFlyingTickProcedure;

/**
 * Projectile flown by MercyWaveWhileProjectileFlyingTickProcedure: each tick after the arrow's own
 * movement, and removed once it sticks in a block.
 */
public class MercyWaveEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * No item is known for this projectile, so ThrownItemRenderer draws nothing.
	 */
	public static final ItemStack PROJECTILE_ITEM = ItemStack.f_41583_;

	/**
	 * Ignores the message and always takes ZoeModEntities.MERCY_WAVE as its type.
	 */
	public MercyWaveEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(ZoeModEntities.MERCY_WAVE.get(), world);
	}

	public MercyWaveEntity(EntityType<? extends MercyWaveEntity> type, Level world) {
		super(type, world);
	}

	public MercyWaveEntity(EntityType<? extends MercyWaveEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	/**
	 * AbstractArrow starts the arrow at the given shooter and keeps it as the owner.
	 */
	public MercyWaveEntity(EntityType<? extends MercyWaveEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Both item getters return the same empty stack; this one exists only on the client.
	 */
	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		MercyWaveWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_19749_(), this);
		// Comes after the procedure, so on the tick f_36703_ first reads true, the procedure runs
		// once more before m_146870_.
		if (this.f_36703_)
			this.m_146870_();
	}
}
