/*
 * A hostile boss-style Monster bound to ZoeModEntities.ATROPHY. It shares ArbiterEntity's packet,
 * sound and damage-filter pattern, and adds a red progress ServerBossEvent. The bar's progress is
 * recomputed in m_8024_ and it is handed each ServerPlayer that reaches the two player hooks.
 * Extra behaviour lives in procedures: one gates floating, one filters damage along with three
 * rejected damage types, one runs from m_6075_ and one from m_6667_. Its static init() registers
 * no spawn placement.
 */
package net.ralsator.zoe.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.procedures.AtrophyEntityDiesProcedure;
import net.ralsator.zoe.procedures.AtrophyEntityIsHurtProcedure;
import net.ralsator.zoe.procedures.AtrophyOnEntityTickUpdateProcedure;
import net.ralsator.zoe.procedures.EntityFloatInWaterConditionProcedure;

public class AtrophyEntity extends Monster {
   /**
    * Built during field initialization, before the constructor body runs, using the title from
    * this.m_5446_(). The bar is a server-side object, and its progress and players are updated
    * only by the overrides further down.
    */
   private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);
   public AtrophyEntity(PlayMessages.SpawnEntity packet, Level world)
   {
      // Packet constructor: it ignores the packet and reuses the main constructor with the
      // registered ATROPHY type.
      this(ZoeModEntities.ATROPHY.get(), world);
   }

   public AtrophyEntity(EntityType<AtrophyEntity> type, Level world) {
      super(type, world);
      m_274367_(1);
      f_21364_ = 50;
      m_21557_(false);
      // never despawns
      m_21530_();
   }

   @Override
   public Packet<ClientGamePacketListener> m_5654_()
   {
      return NetworkHooks.getEntitySpawningPacket(this);
   }

   /**
    * Same melee reach formula as ArbiterEntity, but the priorities differ: HurtByTargetGoal sits
    * at 2, the Player target goal at 5, and strolling is slower at 0.8.
    */
   protected void m_8099_() {
      super.m_8099_();
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this , 1.2,false){
         @Override
         protected double m_6639_(LivingEntity entity){
            return (double)(this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
         }
      });
      this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
      this.f_21345_.m_25352_(3, new RandomStrollGoal(this , 0.8));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this ,Player.class,false,false));
      // Both overridden checks of this FloatGoal combine the base result with
      // EntityFloatInWaterConditionProcedure. The procedure can therefore stop floating from
      // starting and also end it midway.
      this.f_21345_.m_25352_(6, new FloatGoal(this){
         public boolean m_8036_() {
            double x = AtrophyEntity.this.m_20185_();
            double y = AtrophyEntity.this.m_20186_();
            double z = AtrophyEntity.this.m_20189_();
            Entity entity = AtrophyEntity.this;
            Level world = AtrophyEntity.this.m_9236_();
            return super.m_8036_() && EntityFloatInWaterConditionProcedure.execute(entity);
         }

         public boolean m_8045_() {
            double x = AtrophyEntity.this.m_20185_();
            double y = AtrophyEntity.this.m_20186_();
            double z = AtrophyEntity.this.m_20189_();
            Entity entity = AtrophyEntity.this;
            Level world = AtrophyEntity.this.m_9236_();
            return super.m_8045_() && EntityFloatInWaterConditionProcedure.execute(entity);
         }
      });
   }

   public MobType m_6336_()
   {
      return MobType.f_21640_;
   }

   /**
    * Returns false whatever distance it is given; this is separate from the m_21530_ call in the
    * constructor.
    */
   public boolean m_6785_(double distanceToClosestPlayer)
   {
      return false;
   }

   public SoundEvent m_7515_()
   {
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
    * Same ordering as ArbiterEntity, except the procedure also receives the entity. After it
    * approves, three DamageTypes keys are dropped, and the first of them is the one Arbiter
    * rejects. Only what survives every check reaches super.
    */
   public boolean m_6469_(DamageSource source, float amount)   {
      double x = this.m_20185_();
      double y = this.m_20186_();
      double z = this.m_20189_();
      Level world = this.m_9236_();
      Entity entity = this;
      Entity sourceentity = source.m_7639_();
      Entity immediatesourceentity = source.m_7640_();
      if (!AtrophyEntityIsHurtProcedure.execute(source, entity))
         return false;
      if (source.m_276093_(DamageTypes.f_268631_))
         return false;
      if (source.m_276093_(DamageTypes.f_268671_))
         return false;
      if (source.m_276093_(DamageTypes.f_268722_))
         return false;
      return super.m_6469_(source, amount);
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

   // cannot change dimensions
   public boolean m_6072_() {
      return false;
   }

   //Spawning
   public static void init()
   {


   }
   /**
    * After the base step, sets bar progress to m_21223_() / m_21233_() as a float ratio; for
    * example, 40 over 80 shows 0.5.
    */
   protected void m_8024_() {
      super.m_8024_();
      this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
   }
   /**
    * Passes the player to bossInfo.m_6543_, while m_6452_ below passes it to m_6539_. The two
    * overrides work as a pair over the bar, so changing one without the other leaves them out of
    * step.
    */
   public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
      super.m_6457_(player);
      this.bossInfo.m_6543_(player);
   }
   public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
      super.m_6452_(player);
      this.bossInfo.m_6539_(player);
   }
   /**
    * The procedure runs after the base handling and receives only the source's m_7639_() entity,
    * not this entity or its position.
    */
   @Override
   public void m_6667_(DamageSource source) {
      super.m_6667_(source);
      AtrophyEntityDiesProcedure.execute(source.m_7639_());
   }

   /**
    * Runs the tick procedure after super on every call, passing the current level, coordinates and
    * this. Its cost is paid once per call for each Atrophy.
    */
   @Override
   public void m_6075_() {
      super.m_6075_();
      AtrophyOnEntityTickUpdateProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
   }


   /**
    * Mob.m_21552_() defaults plus six overrides: 0.2, 80, 30, 1 and 1024, plus f_22282_ at 1.5,
    * which ArbiterEntity does not set.
    */
   public static AttributeSupplier.Builder createAttributes() {
      AttributeSupplier.Builder builder = Mob.m_21552_();
      builder = builder.m_22268_(Attributes.f_22279_, 0.2);
      builder = builder.m_22268_(Attributes.f_22276_, 80);
      builder = builder.m_22268_(Attributes.f_22284_, 30);
      builder = builder.m_22268_(Attributes.f_22281_, 1);
      builder = builder.m_22268_(Attributes.f_22277_, 1024);
      builder = builder.m_22268_(Attributes.f_22282_, 1.5);
      return builder;
   }
}
