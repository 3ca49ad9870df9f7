package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import java.util.ArrayList;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.ExplodeProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Thrown by mediator envoys (MediatorOnTickProcedure), the launcher and the plasmanade item. It
 * flies as an arrow; whatever it hits, it blows up there through ExplodeProcedure and is removed.
 */
public class PlasmanadeEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Made on first use of the class, which is after registration.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zoe:plasmanade")));

	public PlasmanadeEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(ZoeModEntities.PLASMANADE.get(), world);
	}

	public PlasmanadeEntity(EntityType<? extends PlasmanadeEntity> type, Level world) {
		super(type, world);
	}

	public PlasmanadeEntity(EntityType<? extends PlasmanadeEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public PlasmanadeEntity(EntityType<? extends PlasmanadeEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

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
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		explode();
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		explode();
	}

	/**
	 * Power and radius 3, as the Cyhoblin's blast; every broken block drops, and nothing burns.
	 */
	private void explode() {
		ExplodeProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ArrayList(), false, 1, 3, 3);
		this.m_146870_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
