/*
 * Defines a hostile mob with four role flags kept in synced entity data and saved with the entity.
 * Its goals are gated by procedures. m_8097_ gives each flag its default before any save is read,
 * and the save and load overrides keep the flags under four tag keys. The melee attack and both
 * target searches each consult a procedure. Right-click, death and every tick are handed to
 * procedures after the base class has had its turn, and the right-click reply is the procedure's
 * own result.
 */
package net.ralsator.zoe.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.EnvoyMeleeAttackConditionProcedure;
import net.ralsator.zoe.procedures.EnvoyOnDeathProcedure;
import net.ralsator.zoe.procedures.EnvoyOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.EnvoyRightClickedOnEntityProcedure;
import net.ralsator.zoe.procedures.RebelAICondition2Procedure;
import net.ralsator.zoe.procedures.RebelAIConditionProcedure;

/**
 * The envoy and its roles, kept as four synced booleans. An envoy starts as an ambassador; the
 * minions AmbassadorMinionSpawnProcedure calls in are set to non-ambassadors, and roll mediator or
 * deputy in EnvoyOnEntityTickUpdateProcedure. Nothing in the mod makes a rebel.
 */
public class EnvoyEntity extends Monster {
	/**
	 * Each key is made once for EnvoyEntity with the boolean serializer; ids are handed out in the
	 * order of definition.
	 */
	public static final EntityDataAccessor<Boolean> DATA_ambassador = SynchedEntityData.m_135353_(EnvoyEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_deputy = SynchedEntityData.m_135353_(EnvoyEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_mediator = SynchedEntityData.m_135353_(EnvoyEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_rebel = SynchedEntityData.m_135353_(EnvoyEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Reads nothing from the spawn message; the type always comes from ZoeModEntities.ENVOY.
	 */
	public EnvoyEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ZoeModEntities.ENVOY.get(), world);
	}

	public EnvoyEntity(EntityType<EnvoyEntity> type, Level world) {
		super(type, world);
		this.m_274367_(1f);
		f_21364_ = 10;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Every new envoy starts as an ambassador with the other three flags off, until loaded
		// data says otherwise.
		this.f_19804_.m_135372_(DATA_ambassador, true);
		this.f_19804_.m_135372_(DATA_deputy, false);
		this.f_19804_.m_135372_(DATA_mediator, false);
		this.f_19804_.m_135372_(DATA_rebel, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The mob's m_20205_ squared plus the target's m_20205_; with 0.8 and 0.6 this
				// gives 0.64 + 0.6 = 1.24.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}

			// Both overridden checks add EnvoyMeleeAttackConditionProcedure behind &&, so the
			// procedure is skipped whenever super already says no.
			@Override
			public boolean m_8036_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8036_() && EnvoyMeleeAttackConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8045_() && EnvoyMeleeAttackConditionProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		// Envoys hunt players; rebels hunt monsters instead.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean m_8036_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8036_() && RebelAICondition2Procedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8045_() && RebelAICondition2Procedure.execute(entity);
			}
		});
		// Other envoys are Monsters too, so this search can pick them as targets.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Monster.class, false, false) {
			@Override
			public boolean m_8036_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8036_() && RebelAIConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = EnvoyEntity.this;
				return super.m_8045_() && RebelAIConditionProcedure.execute(entity);
			}
		});
		// Strolling at 0.8 is slower than the 1 the Cycrawler and Cyhoblin use.
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Each flag is written under its field suffix with Data in front; the load method below
		// reads the same four names.
		compound.m_128379_("Dataambassador", this.f_19804_.m_135370_(DATA_ambassador));
		compound.m_128379_("Datadeputy", this.f_19804_.m_135370_(DATA_deputy));
		compound.m_128379_("Datamediator", this.f_19804_.m_135370_(DATA_mediator));
		compound.m_128379_("Datarebel", this.f_19804_.m_135370_(DATA_rebel));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Absent keys are skipped, so a flag keeps its m_8097_ default. For example, a tag holding
		// only Datarebel true gives ambassador true and rebel true, with deputy and mediator
		// false.
		if (compound.m_128441_("Dataambassador"))
			this.f_19804_.m_135381_(DATA_ambassador, compound.m_128471_("Dataambassador"));
		if (compound.m_128441_("Datadeputy"))
			this.f_19804_.m_135381_(DATA_deputy, compound.m_128471_("Datadeputy"));
		if (compound.m_128441_("Datamediator"))
			this.f_19804_.m_135381_(DATA_mediator, compound.m_128471_("Datamediator"));
		if (compound.m_128441_("Datarebel"))
			this.f_19804_.m_135381_(DATA_rebel, compound.m_128471_("Datarebel"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		sourceentity.m_21120_(hand);
		// Neither this value nor super's result is used; the player gets back only what
		// EnvoyRightClickedOnEntityProcedure returns.
		InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		Entity entity = this;
		return EnvoyRightClickedOnEntityProcedure.execute(entity, sourceentity);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// The base death handling runs first, then the procedure is given the level and the
		// position at death.
		super.m_6667_(source);
		EnvoyOnDeathProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		EnvoyOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	/**
	 * The same five values as the other mobs: 0.3, 10, 0, 3 and 16.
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
