/*
 * Defines a Monster that registers no goals and leaves its behaviour to two procedures. m_6075_
 * runs QuantumArcWhileProjectileFlyingTickProcedure each tick with its level, position and itself,
 * and m_6469_ asks QuantumArcEntityIsHurtProcedure before letting damage reach the superclass. Its
 * attribute builder matches PortEntity's except for two values.
 */
package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.QuantumArcEntityIsHurtProcedure;
import net.ralsator.zoe.procedures.QuantumArcWhileProjectileFlyingTickProcedure;

/**
 * A mob-shaped arc with no goals. QuantumArcWhileProjectileFlyingTickProcedure moves it each tick
 * along its owner's ("zOwner") aim; QuantumArcEntityIsHurtProcedure refuses every hit.
 */
public class QuantumArcEntity extends Monster {
	public QuantumArcEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn packet is ignored; the type always comes from ZoeModEntities.QUANTUM_ARC.
		this(ZoeModEntities.QUANTUM_ARC.get(), world);
	}

	public QuantumArcEntity(EntityType<QuantumArcEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		// Set to 0 here, where PortEntity sets 2.
		f_21364_ = 0;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// When the procedure returns false, the hit is answered with false and super is never
		// reached, so no superclass damage handling runs. Only a true result lets damagesource and
		// amount through unchanged.
		if (!QuantumArcEntityIsHurtProcedure.execute())
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called after the superclass tick, so the procedure sees this tick's updated position.
		QuantumArcWhileProjectileFlyingTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// 0.3 for f_22279_ and 3 for f_22281_ are the two values that differ from PortEntity's
		// builder; the other three match it.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
