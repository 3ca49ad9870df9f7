/*
 * A hostile mob that combines keeping away from players with melee attacks and hands its hurt,
 * spawn, death and per-tick logic to separate procedure classes. Both constructors end in the
 * type-based one. Goal registration fills two prioritised goal selectors. The bossInfo bar is
 * shared state: the player-tracking overrides add and remove its viewers, and the server-step
 * override refreshes its progress on each call.
 */
package net.ralsator.zoe.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.IntrovercyEntityDiesProcedure;
import net.ralsator.zoe.procedures.IntrovercyEntityIsHurtProcedure;
import net.ralsator.zoe.procedures.IntrovercyOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.IntrovercyOnInitialEntitySpawnProcedure;

public class IntrovercyEntity extends Monster {
	/**
	 * This field initializer runs after the Monster constructor returns but before the rest of the
	 * constructor body.
	 * So m_5446_() is read once, at construction, and never re-read.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS);
	public IntrovercyEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Used when a network spawn message arrives; the packet itself is never read, and the
		// registered entity type is passed on instead.
		this((EntityType<IntrovercyEntity>) ZoeModEntities.INTROVERCY.get(), world);
	}

	public IntrovercyEntity(EntityType<IntrovercyEntity> type, Level world) {
		super(type, world);
		// These run after super() and after the bossInfo initializer, so they override whatever
		// the Monster constructor set for this instance.
		m_274367_(100.0F);
		f_21364_ = 50;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawn packet so the client builds the entity through the PlayMessages
		// constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		// Inherited goals are registered first. Lower numbers win within a selector, and the
		// numbers here form one sequence split across two selectors (f_21345_ and f_21346_).
		super.m_8099_();
		// Flees players within 24 blocks at speed 1, or 1.2 when close. At priority 1 this
		// outranks the melee goal below.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, Player.class, (float) 24, (double) 1, 1.2));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Returns the squared reach: this mob's m_20205_() squared plus the target's
				// m_20205_(). For example, 0.6 and 0.6 give 0.36 + 0.6 = 0.96.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new PanicGoal(this, 1.2));
		// Both flags false, so a player can be targeted without being seen or reachable.
		this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(8, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public SoundEvent m_7515_() {
		// Each call builds a new ResourceLocation and looks it up in the sound registry; the hurt
		// and death sounds below do the same.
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
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// The position, level and both source entities are read before any damage is applied, so
		// the procedure sees the pre-hit state.
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
		Entity entity = this;
		Entity sourceentity = damagesource.m_7639_();
		Entity immediatesourceentity = damagesource.m_7640_();

		// The procedure can veto the hit. It runs before the damage-type check, so it is called
		// even for damage that is then ignored.
		if (!IntrovercyEntityIsHurtProcedure.execute(world, x, y, z, entity, sourceentity))
			return false;
		// Damage of this type is always ignored, whatever the procedure returned.
		if (damagesource.m_276093_(DamageTypes.f_268671_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// The superclass result is returned unchanged; the procedure runs only after the base
		// spawn setup.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		IntrovercyOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Runs after the base death handling and receives only the source's causing entity, not
		// this mob.
		IntrovercyEntityDiesProcedure.execute(source.m_7639_());
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		Level world = this.m_9236_();
		Entity entity = this;
		// Runs on every tick, after the superclass tick.
		IntrovercyOnEntityTickUpdateProcedure.execute(world,x,y,z,entity);
	}


	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		// Tracking players are added to the bar when tracking starts and removed when it stops
		// (below), so only nearby players see it.
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Both values are floats, so the ratio is fractional: 15 against 30 gives 0.5.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base Mob attributes; each m_22268_ call overrides one value and returns
		// the same builder.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.1);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 1024);
		return builder;
	}
}
