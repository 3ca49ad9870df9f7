/*
 * A hostile Monster bound to the ZoeModEntities.ARBITER type. It adds its own goal set, returns
 * zoe sound events looked up by resource name, and runs incoming damage through
 * ArbiterEntityIsHurtProcedure and a damage-type check before the base handling. Two static
 * members, init() and createAttributes(), supply the spawn placement rule and base attribute
 * values and need no instance.
 */
package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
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
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.ArbiterEntityIsHurtProcedure;

public class ArbiterEntity extends Monster
{
    /**
     * Packet constructor: it ignores the packet and delegates to the main constructor with the
     * registered type, so both creation paths share one setup.
     */
    public ArbiterEntity(PlayMessages.SpawnEntity packet, Level world)
    {
        this(ZoeModEntities.ARBITER.get(), world);
    }

    public ArbiterEntity(EntityType<ArbiterEntity> type, Level world) {
        super(type, world);
        m_274367_(2);
        f_21364_ = 10;
        m_21557_(false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        // Returns Forge's entity spawning packet instead of building a vanilla one.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * super runs first so base goals stay in place. The goals below are then added at priorities 1
     * to 6 across the two selectors f_21345_ and f_21346_, and lower numbers win when goals
     * compete.
     */
    protected void m_8099_() {
        super.m_8099_();
        // The override computes reach from the attacker's m_20205_() squared plus the target's
        // unsquared m_20205_(). With 0.6 for both it gives 0.36 + 0.6 = 0.96.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this , 1.2,false){
            @Override
            protected double m_6639_(LivingEntity entity){
                return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this , 1.0));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this ,Player.class,false,false));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(6, new FloatGoal(this));
    }
    /**
     * Returns the same MobType constant that AtrophyEntity returns.
     */
    public MobType m_6336_()
    {
        return MobType.f_21640_;
    }
    public SoundEvent m_7515_()
    {
        // Looks the sound up in the Forge sound registry on every call. The hellborg_ambient, hurt
        // and death keys are shared with AtrophyEntity.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:hellborg_ambient"));
    }
    public SoundEvent m_7975_(DamageSource ds)
    {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:hellborg_hurt"));
    }

    public SoundEvent m_5592_()
    {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:hellborg_death"));
    }

    /**
     * Incoming damage passes two gates before super.m_6469_. First ArbiterEntityIsHurtProcedure
     * decides from the source, and a false answer drops the hit. Then one DamageTypes key is
     * rejected outright. Because the procedure runs first, it is still consulted for that rejected
     * type; swapping the two checks would hide such hits from it.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount)
    {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Level world = this.m_9236_();
        Entity entity = this;
        Entity sourceentity = damagesource.m_7639_();
        Entity immediatesourceentity = damagesource.m_7640_();
        if (!ArbiterEntityIsHurtProcedure.execute(damagesource))
            return false;
        if (damagesource.m_276093_(DamageTypes.f_268631_))
            return false;
        return super.m_6469_(damagesource, amount);
    }

    // fire immune
    public boolean m_5825_()
    {
        return true;
    }


    // breathes underwater
    @Override
    public boolean m_6040_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Level world = this.m_9236_();
        Entity entity = this;
        return true;
    }


    // not pushed by fluids
    @Override
    public boolean m_6063_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        Level world = this.m_9236_();
        Entity entity = this;
        return false;
    }

    public static void init()
    {
        // Registers an ON_GROUND placement on the MOTION_BLOCKING_NO_LEAVES heightmap. All three
        // predicate parts must hold, and && short-circuits, so on PEACEFUL the Monster and Mob
        // checks are never evaluated.
        SpawnPlacements.m_21754_(ZoeModEntities.ARBITER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos,
                                                                                                                                                          random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random) && Mob.m_217057_(entityType, world, reason, pos, random)));
    }

    /**
     * Starts from the Mob.m_21552_() defaults and overrides five attributes with 0.15, 30, 0, 1
     * and 256. Each m_22268_ call returns the builder, so the reassignments simply chain.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.15);
        builder = builder.m_22268_(Attributes.f_22276_, 30);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 1);
        builder = builder.m_22268_(Attributes.f_22277_, 256);
        return builder;
    }
}
