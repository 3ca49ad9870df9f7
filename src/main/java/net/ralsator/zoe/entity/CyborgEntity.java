/*
 * Defines a hostile monster whose spawning, ticking, right-click result, natural-spawn test and
 * player targeting are each handed to a matching Cyborg procedure, called with this entity and
 * usually its level and position. One synced string, DATA_type, starts as "plains" and travels
 * through the save tag under the key "Datatype". The static init and createAttributes methods work
 * apart from any instance, registering the spawn placement rule and the base attribute values.
 */
package net.ralsator.zoe.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.CyborgNaturalEntitySpawningConditionProcedure;
import net.ralsator.zoe.procedures.CyborgOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.CyborgOnInitialEntitySpawnProcedure;
import net.ralsator.zoe.procedures.CyborgPsychoAIConditionProcedure;
import net.ralsator.zoe.procedures.CyborgRightClickedOnEntityProcedure;

public class CyborgEntity extends Monster {

    /**
     * Synced string whose default is set in m_8097_ and which m_7380_ and m_7378_ write and read
     * under "Datatype", so those three places must agree on it.
     */
    public static final EntityDataAccessor<String> DATA_type = SynchedEntityData.m_135353_(CyborgEntity.class,
            EntityDataSerializers.f_135030_);

	/**
	 * Packet-based constructor ignores the packet and builds the entity from the CYBORG entry, so
	 * nothing carried in the packet reaches the new instance.
	 */
	public CyborgEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(ZoeModEntities.CYBORG.get(), world);
	}

	/**
	 * FyberEntity makes the same three calls, but with 8 in place of 0 for f_21364_.
	 */
	public CyborgEntity(EntityType<CyborgEntity> type, Level world) {
		super(type, world);
		this.m_274367_(0.6f);
		f_21364_ = 0;
		this.m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's NetworkHooks for the spawn packet instead of the superclass packet.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Every cyborg keeps "plains" until a procedure or a loaded tag changes it.
		this.f_19804_.m_135372_(DATA_type, "plains");
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Attack reach is the squared own width plus the target's width: with a width of 0.6 on
		// both, 0.6 * 0.6 + 0.6 gives 0.96.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, (double) 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		// This goal sits in the target selector f_21346_ rather than the goal selector f_21345_;
		// within a selector the lower number wins when goals compete.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[0]));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(5, new FloatGoal(this));
		// The predicate accepts every value passed to it, so door breaking is never filtered by
		// it.
		this.f_21345_.m_25352_(6, new BreakDoorGoal(this, e -> true));
		// Psycho cyborgs also hunt players.
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Player.class, false, false) {
			@Override
			public boolean m_8036_() {
				Entity entity = CyborgEntity.this;
				return super.m_8036_() && CyborgPsychoAIConditionProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = CyborgEntity.this;
				return super.m_8045_() && CyborgPsychoAIConditionProcedure.execute(entity);
			}
		});
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public double m_6049_() {
		return -0.35D;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:cyborg_ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:cyborg_hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:cyborg_death"));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// The procedure runs after super so it sees a base-initialised entity; super's group data
		// is returned unchanged.
		CyborgOnInitialEntitySpawnProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Datatype", this.f_19804_.m_135370_(DATA_type));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key check lets tags written without "Datatype" keep the "plains" default.
		if (compound.m_128441_("Datatype"))
			this.f_19804_.m_135381_(DATA_type, compound.m_128461_("Datatype"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		sourceentity.m_21120_(hand);
		InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Entity entity = this;
		Level world = this.m_9236_();
		// The returned result comes only from CyborgRightClickedOnEntityProcedure, called after
		// the superclass handling with the level, position, this entity and the clicking player.
		return CyborgRightClickedOnEntityProcedure.execute(world, x, y, z, entity, sourceentity);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The tick procedure runs after the superclass tick, each time with the current level and
		// position.
		CyborgOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public boolean m_6040_() {
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
		Entity entity = this;
		// Returns true whatever the position or level.
		return true;
	}

	public static void init() {
		// Ground spawns are checked against the MOTION_BLOCKING_NO_LEAVES heightmap, and the final
		// yes or no is whatever the natural-spawn procedure returns for the block coordinates.
		SpawnPlacements.m_21754_(ZoeModEntities.CYBORG.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return CyborgNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob base builder and sets five values, 0.3, 20, 0, 1 and 64; FyberEntity
		// uses 12 and 32 for the second and fifth and adds a swim speed.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}
}
