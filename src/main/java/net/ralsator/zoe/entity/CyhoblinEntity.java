/*
 * Defines a tamable mob that can strike, flee under a procedure's control and turn on whatever
 * hurt it. The goal list puts melee at 1 and panic at 2, with panic gated by
 * CyhoblinRunConditionProcedure in both of its overridden checks. On every tick, after the base
 * update, CyhoblinOnEntityTickUpdateProcedure receives the level, the position and the mob. The
 * ambient sound is looked up by id, and the offspring hook returns nothing.
 */
package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.CyhoblinOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.CyhoblinRunConditionProcedure;

/**
 * A small tamable mechanical mob. Untamed it runs when hurt (CyhoblinRunConditionProcedure);
 * owned and armed, CyhoblinOnEntityTickUpdateProcedure sends it to explode at its target.
 */
public class CyhoblinEntity extends TamableAnimal {
	/**
	 * Reads nothing from the spawn message; the type always comes from ZoeModEntities.CYHOBLIN.
	 */
	public CyhoblinEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ZoeModEntities.CYHOBLIN.get(), world);
	}

	public CyhoblinEntity(EntityType<CyhoblinEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		f_21364_ = 3;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The mob's m_20205_ squared plus the target's m_20205_; with 0.6 and 0.6 this
				// gives 0.36 + 0.6 = 0.96.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// PanicGoal at 1.2 speed runs only while both its own check and
		// CyhoblinRunConditionProcedure say yes. Because of &&, the procedure is called only when
		// super returns true.
		this.f_21345_.m_25352_(2, new PanicGoal(this, 1.2) {
			@Override
			public boolean m_8036_() {
				Entity entity = CyhoblinEntity.this;
				return super.m_8036_() && CyhoblinRunConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = CyhoblinEntity.this;
				return super.m_8045_() && CyhoblinRunConditionProcedure.execute(entity);
			}
		});
		// HurtByTargetGoal is the only goal this class adds to f_21346_, so none of its goals
		// seeks out players on its own.
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/**
	 * Looks up zoe:cyhoblin_ambient in the Forge sound registry on each call, with no caching.
	 */
	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:cyhoblin_ambient"));
	}

	/**
	 * Returns null for any partner, so this class makes no offspring itself.
	 */
	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public void m_6075_() {
		// super runs first, so the procedure is handed the position as it reads after the base
		// update for this tick.
		super.m_6075_();
		CyhoblinOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	/**
	 * The same five values as the Cycrawler: 0.3, 10, 0, 3 and 16.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
