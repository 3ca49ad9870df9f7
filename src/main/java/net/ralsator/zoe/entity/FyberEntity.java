/*
 * Defines a hostile water monster that moves by its own MoveControl together with
 * WaterBoundPathNavigation, turning toward its move target and, while in water, also pitching and
 * rising or sinking. A synced string, DATA_color, starts as "blue" and is saved and loaded under
 * "Datacolor". Damage first passes FyberEntityIsHurtProcedure and a fixed damage-type check before
 * reaching the superclass. Spawning, ticking, right-clicks and the natural-spawn test call Fyber
 * procedures, while the hurt and death sounds reuse the cyborg sound entries.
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
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.FyberEntityIsHurtProcedure;
import net.ralsator.zoe.procedures.FyberNaturalEntitySpawningConditionProcedure;
import net.ralsator.zoe.procedures.FyberOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.FyberOnInitialEntitySpawnProcedure;
import net.ralsator.zoe.procedures.FyberRightClickedOnEntityProcedure;

public class FyberEntity extends Monster {
    /**
     * Synced string whose default comes from m_8097_ and which m_7380_ and m_7378_ store under
     * "Datacolor".
     */
    public static final EntityDataAccessor<String> DATA_color = SynchedEntityData.m_135353_(FyberEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Ignores the packet and builds the entity from the FYBER entry.
     */
    public FyberEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(ZoeModEntities.FYBER.get(), world);
    }

    public FyberEntity(EntityType<FyberEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0.6f);
        f_21364_ = 8;
        this.m_21557_(false);
        // Gives BlockPathTypes.WATER a value of 0 through m_21441_, for use with the water-bound
        // navigation set in m_6037_.
        m_21441_(BlockPathTypes.WATER, 0.0F);
        // Replaces the default move control, so every movement step the navigation asks for goes
        // through the method below.
        this.f_21342_ = new MoveControl(this) {
            @Override
            public void m_8126_() {
                // Adds 0.005 of upward velocity on every call while in water, whether or not the
                // entity is moving.
                if (FyberEntity.this.m_20069_())
                    FyberEntity.this.m_20256_(FyberEntity.this.m_20184_().m_82520_(0, 0.005, 0));
                // Steering happens only for a MOVE_TO operation while the navigation's m_26571_
                // check is false; otherwise the else branch zeroes all three movement inputs.
                if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !FyberEntity.this.m_21573_().m_26571_()) {
                    double dx = this.f_24975_ - FyberEntity.this.m_20185_();
                    double dy = this.f_24976_ - FyberEntity.this.m_20186_();
                    double dz = this.f_24977_ - FyberEntity.this.m_20189_();
                    // Target yaw is atan2(dz, dx) in degrees minus 90: a target straight along +z
                    // (dx 0, dz 1) gives 90 - 90 = 0.
                    float f = (float) (Mth.m_14136_(dz, dx) * (180 / Math.PI)) - 90;
                    // Speed is the requested modifier times the f_22279_ attribute value; with a
                    // modifier of 1 and the 0.3 from createAttributes, f1 is 0.3.
                    float f1 = (float) (this.f_24978_ * FyberEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
                    // Yaw moves toward f with a step argument of 10, and the new yaw is then
                    // copied into f_20883_ and f_20885_ so all three rotations match.
                    FyberEntity.this.m_146922_(this.m_24991_(FyberEntity.this.m_146908_(), f, 10));
                    FyberEntity.this.f_20883_ = FyberEntity.this.m_146908_();
                    FyberEntity.this.f_20885_ = FyberEntity.this.m_146908_();
                    if (FyberEntity.this.m_20069_()) {
                        FyberEntity.this.m_7910_((float) FyberEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
                        // Pitch is minus the angle between dy and the horizontal distance: dy 1
                        // over a horizontal distance of 1 gives 45 degrees, so f2 is -45.
                        float f2 = -(float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI));
                        // The wrapped pitch is clamped to -85..85 and then approached with a step
                        // argument of 5.
                        f2 = Mth.m_14036_(Mth.m_14177_(f2), -85, 85);
                        FyberEntity.this.m_146926_(this.m_24991_(FyberEntity.this.m_146909_(), f2, 5));
                        float f3 = Mth.m_14089_(FyberEntity.this.m_146909_() * ((float) Math.PI / 180F));
                        // Forward input is cos(pitch) * f1 and vertical input is f1 * dy, so with
                        // f1 0.3 and dy 2 the vertical input is 0.6 before any other limit.
                        FyberEntity.this.m_21564_(f3 * f1);
                        FyberEntity.this.m_21567_((float) (f1 * dy));
                    } else {
                        // Out of water only a twentieth of f1 is used: 0.3 * 0.05 gives 0.015.
                        FyberEntity.this.m_7910_(f1 * 0.05F);
                    }
                } else {
                    FyberEntity.this.m_7910_(0);
                    FyberEntity.this.m_21567_(0);
                    FyberEntity.this.m_21564_(0);
                }
            }
        };
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every fyber keeps "blue" until a procedure or a loaded tag changes it.
        this.f_19804_.m_135372_(DATA_color, "blue");
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Datacolor", this.f_19804_.m_135370_(DATA_color));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Tags written without "Datacolor" keep the "blue" default.
        if (compound.m_128441_("Datacolor"))
            this.f_19804_.m_135381_(DATA_color, compound.m_128461_("Datacolor"));
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        // Water-bound navigation pairs with the custom move control and the in-water spawn
        // placement in init.
        return new WaterBoundPathNavigation(this, world);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Reach is the squared own width plus the target's width, as in CyborgEntity.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, (double) 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        // Priorities run low to high: melee, leap with the value 2, random swimming with (1, 40),
        // then looking around; HurtByTargetGoal alone sits in the target selector.
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, (float) 2));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1, 40));
        this.f_21346_.m_25352_(4, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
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
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Level world = this.m_9236_();
        Entity entity = this;
        Entity sourceentity = damagesource.m_7639_();
        Entity immediatesourceentity = damagesource.m_7640_();
        // Damage is refused when the procedure says no, then when the source matches
        // DamageTypes.f_268722_; only damage passing both checks reaches the superclass.
        if (!FyberEntityIsHurtProcedure.execute(damagesource))
            return false;
        if (damagesource.m_276093_(DamageTypes.f_268722_))
            return false;
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        // Unlike CyborgEntity, the spawn procedure gets only the world and this entity, not a
        // position.
        FyberOnInitialEntitySpawnProcedure.execute(world, this);
        return retval;
    }

    @Override
    public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
        sourceentity.m_21120_(hand);
        // Computed before super, the procedure and m_20329_ run, so none changes the returned result.
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        super.m_6071_(sourceentity, hand);
        // The procedure runs before the player's m_20329_ call with this entity, so it sees the
        // state from before that call.
        FyberRightClickedOnEntityProcedure.execute(this, sourceentity);
        sourceentity.m_20329_(this);
        return retval;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // The tick procedure runs after the superclass tick with the current level and position.
        FyberOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
    }

    @Override
    public boolean m_6914_(LevelReader world) {
        // Delegates entirely to the reader's m_45784_ check on this entity.
        return world.m_45784_(this);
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

    @Override
    public boolean m_6063_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Level world = this.m_9236_();
        Entity entity = this;
        // Returns false whatever the position or level.
        return false;
    }

    public static void init() {
        // In-water placement on the MOTION_BLOCKING_NO_LEAVES heightmap; the final decision is
        // whatever the natural-spawn procedure returns for the block coordinates.
        SpawnPlacements.m_21754_(ZoeModEntities.FYBER.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
            int x = pos.m_123341_();
            int y = pos.m_123342_();
            int z = pos.m_123343_();
            return FyberNaturalEntitySpawningConditionProcedure.execute(world, x, y, z);
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 12);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 32);
        // Adds Forge's SWIM_SPEED at 0.3 on top of the five values it shares with CyborgEntity,
        // where it uses 12 and 32 instead of 20 and 64.
        builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.3);
        return builder;
    }
}
