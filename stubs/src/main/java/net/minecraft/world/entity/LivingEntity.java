// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health;
	/** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;
	public float f_20886_;
	/** deathTime: ticks since death; the body is removed at 20 */
	public int f_20919_;
	/** dead: set once death was not cancelled */
	protected boolean f_20890_;
	protected int attackStrengthTicker;
	private float lastHurt;
	private DamageSource lastDamageSource;
	private LivingEntity lastHurtByMob;
	private LivingEntity lastHurtMob;
	/** Copies of the equipment whose attribute modifiers are applied, by slot. */
	private final Map<EquipmentSlot, ItemStack> appliedEquipment = new EnumMap<>(EquipmentSlot.class);
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	private int useItemRemaining;
	private float speed;
	/** zza, yya */
	public float f_20902_;
	public float f_20901_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		health = m_21233_();
	}

	/** createLivingAttributes, with the attributes Forge adds to every living entity. */
	public static AttributeSupplier.Builder m_21183_() {
		// Unlike Forge, which also gives every living entity its entity gravity attribute, this
		// stub leaves that attribute out.
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
				.m_22266_(ForgeMod.SWIM_SPEED.get()).m_22266_(ForgeMod.NAMETAG_DISTANCE.get()).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
	}

	// attributes and health

	/** getAttributes */
	public AttributeMap m_21204_() {
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(m_21233_(), health));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public boolean m_21224_() {
		return health <= 0.0F;
	}

	@Override
	public void m_5618_(float yRot) {
		f_20883_ = yRot;
	}

	@Override
	public void m_5616_(float yRot) {
		f_20885_ = yRot;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && health > 0.0F;
	}

	public void m_5634_(float amount) {
		LivingHealEvent event = new LivingHealEvent(this, amount);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F)
			return;
		if (health > 0.0F)
			m_21153_(health + event.getAmount());
	}

	/** Posts LivingAttackEvent, then applies the damage (LivingHurtEvent, armor, resistance) and, at zero health, death. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Unlike the game, hurt here has no isInvulnerableTo check, shield blocking, knockback or
		// hurt sound.
		if (m_9236_().m_5776_() || m_21224_())
			return false;
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (m_21023_(MobEffects.f_19607_) && source.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("is_fire"))))
			return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
		} else {
			f_19802_ = 20;
			m_6475_(source, amount);
		}
		lastHurt = amount;
		lastDamageSource = source;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	protected void m_6475_(DamageSource source, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		amount = event.getAmount();
		if (amount <= 0.0F)
			return;
		if (!source.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_armor")))) {
			float armor = (float) m_21133_(Attributes.f_22284_);
			float toughness = (float) m_21133_(Attributes.f_22285_);
			float reduction = Math.max(0.0F, Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F))));
			amount *= 1.0F - reduction / 25.0F;
		}
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null && !source.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("bypasses_resistance"))))
			amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
		// Unlike the game, absorption, enchantment protection and armor wear play no part, and
		// Forge's LivingDamageEvent is not posted before health drops.
		if (amount > 0.0F)
			m_21153_(health - amount);
	}

	/** Death: LivingDeathEvent first; cancelled, the entity lives on. */
	public void m_6667_(DamageSource source) {
		// Unlike the game, death here drops no loot or experience and credits no killer; only the
		// flag is set.
		if (m_213877_() || f_20890_ || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		f_20890_ = true;
	}

	public DamageSource m_21225_() {
		return lastDamageSource;
	}

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	/** setLastHurtByMob */
	public void m_6703_(LivingEntity mob) {
		lastHurtByMob = mob;
	}

	/** setLastHurtByPlayer */
	public void m_6598_(Player player) {
		lastHurtByMob = player;
	}

	/** setLastHurtMob */
	public void m_21335_(Entity entity) {
		if (entity instanceof LivingEntity living)
			lastHurtMob = living;
	}

	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	/** getVisibilityPercent: how far another entity sees this one (Forge's LivingVisibilityEvent may scale it). */
	public double m_20968_(Entity lookingEntity) {
		// The game lowers visibility for sneaking, scales invisibility by worn armor (0.07 only
		// with almost none) and checks mob heads; this stub does none of that.
		double visibility = m_20145_() ? 0.07 : 1.0;
		net.minecraftforge.event.entity.living.LivingEvent.LivingVisibilityEvent event = new net.minecraftforge.event.entity.living.LivingEvent.LivingVisibilityEvent(this, lookingEntity, visibility);
		MinecraftForge.EVENT_BUS.post(event);
		return Math.max(0.0, event.getVisibilityModifier());
	}

	/** isBaby */
	public boolean m_6162_() {
		return false;
	}

	// effects

	public boolean m_7292_(MobEffectInstance effect) {
		// Unlike the game, no canBeAffected check is made, and no Forge MobEffectEvent is posted
		// when effects are added, removed or expire.
		MobEffectInstance current = activeEffects.get(effect.m_19544_());
		if (current == null) {
			activeEffects.put(effect.m_19544_(), effect);
			effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
			m_21166_();
			return true;
		}
		if (!current.m_19558_(effect))
			return false;
		current.m_19544_().m_6386_(this, attributes, current.m_19564_());
		current.m_19544_().m_6385_(this, attributes, current.m_19564_());
		return true;
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		effect.m_6386_(this, attributes, removed.m_19564_());
		m_21166_();
		return true;
	}

	/** updateInvisibilityStatus: invisible exactly while under the invisibility effect. */
	protected void m_21166_() {
		m_6842_(m_21023_(MobEffects.f_19609_));
	}

	public boolean m_21219_() {
		boolean any = false;
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet()))
			any |= m_21195_(effect);
		return any;
	}

	private void tickEffects() {
		if (m_9236_().m_5776_())
			return;
		for (MobEffectInstance effect : new ArrayList<>(activeEffects.values()))
			if (activeEffects.get(effect.m_19544_()) == effect && !effect.m_19552_(this, () -> {
			}))
				m_21195_(effect.m_19544_());
	}

	// equipment and item use

	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21211_() {
		return useItem;
	}

	/** eat: a player's food data takes it first; the stack shrinks by one. */
	public ItemStack m_5584_(Level level, ItemStack stack) {
		// Unlike the game, any stack shrinks, edible or not, even for a creative player, and no
		// food effects or sound follow.
		if (this instanceof Player player)
			player.m_36324_().m_38712_(stack.m_41720_(), stack);
		stack.m_41774_(1);
		return stack;
	}

	/** swing: the held item hears of it (Forge onEntitySwing); the swing itself is only drawn. */
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		ItemStack stack = m_21120_(hand);
		// The game stops the swing when onEntitySwing returns true; here its result is ignored and
		// nothing else is done.
		if (!stack.m_41619_())
			stack.m_41720_().onEntitySwing(stack, this);
	}

	/** startUsingItem: LivingEntityUseItemEvent.Start may change the duration or cancel. */
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (stack.m_41619_() || m_6117_())
			return;
		LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
		if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() < 0)
			return;
		useItem = stack;
		useItemRemaining = event.getDuration();
		usedItemHand = hand;
	}

	/** isUsingItem */
	public boolean m_6117_() {
		return !useItem.m_41619_();
	}

	/** getUseItemRemainingTicks */
	public int m_21212_() {
		return useItemRemaining;
	}

	/** releaseUsingItem: LivingEntityUseItemEvent.Stop, then (not cancelled) the item's releaseUsing. */
	public void m_21253_() {
		if (!useItem.m_41619_() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, useItem, useItemRemaining)))
			useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
		m_5810_();
	}

	/** stopUsingItem */
	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	/** Each tick of use: LivingEntityUseItemEvent.Tick; at 0 the item finishes (finishUsingItem, then Finish, whose result goes to the hand). */
	private void updateUsingItem() {
		if (useItem.m_41619_())
			return;
		// The game matches only the item (isSameItem) and keeps using the new stack; here a
		// replaced stack object ends use, and onUseTick is never called.
		if (m_21120_(usedItemHand) != useItem) {
			m_5810_();
			return;
		}
		LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, useItem, useItemRemaining);
		if (!MinecraftForge.EVENT_BUS.post(tick))
			useItemRemaining = tick.getDuration();
		if (--useItemRemaining > 0)
			return;
		ItemStack before = useItem.m_41777_();
		ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
		LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, result);
		MinecraftForge.EVENT_BUS.post(finish);
		if (finish.getResultStack() != useItem)
			m_21008_(usedItemHand, finish.getResultStack());
		m_5810_();
	}

	/** getUsedItemHand */
	public InteractionHand m_7655_() {
		return usedItemHand;
	}

	public int m_21252_() {
		return useItem.m_41619_() ? 0 : useItem.m_41779_() - useItemRemaining;
	}

	/** As the game does each tick: a changed stack's attribute modifiers (ItemAttributeModifierEvent) replace the old one's. */
	private void updateEquipmentModifiers() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack before = appliedEquipment.getOrDefault(slot, ItemStack.f_41583_);
			ItemStack now = m_6844_(slot);
			// Unlike Forge, no LivingEquipmentChangeEvent is posted when a slot changes.
			if (sameStack(before, now))
				continue;
			if (!before.m_41619_())
				before.getAttributeModifiers(slot).forEach((attribute, modifiers) -> {
					AttributeInstance instance = attributes.m_22146_(attribute);
					if (instance != null)
						modifiers.forEach(instance::m_22130_);
				});
			if (!now.m_41619_())
				now.getAttributeModifiers(slot).forEach((attribute, modifiers) -> {
					AttributeInstance instance = attributes.m_22146_(attribute);
					if (instance != null)
						for (AttributeModifier modifier : modifiers) {
							instance.m_22130_(modifier);
							instance.m_22118_(modifier);
						}
				});
			appliedEquipment.put(slot, now.m_41777_());
		}
	}

	private static boolean sameStack(ItemStack a, ItemStack b) {
		if (a.m_41619_() || b.m_41619_())
			return a.m_41619_() && b.m_41619_();
		return a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.m_41783_(), b.m_41783_());
	}

	// ticking

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		if (!m_9236_().m_5776_())
			updateEquipmentModifiers();
		attackStrengthTicker++;
		updateUsingItem();
		m_8107_();
	}

	/** aiStep: a mob's AI (Mob), then movement (players are not moved by the server). */
	public void m_8107_() {
		if (!(this instanceof Player))
			move();
	}

	/** speed, zza (forward), yya (up): what the move control asks for */
	public float m_6113_() {
		return speed;
	}

	public void m_7910_(float speed) {
		this.speed = speed;
	}

	public void m_21564_(float zza) {
		this.f_20902_ = zza;
	}

	public void m_21567_(float yya) {
		this.f_20901_ = yya;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	/** canBreatheUnderwater */
	public boolean m_6040_() {
		return false;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return null;
	}

	protected SoundEvent m_5592_() {
		return null;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		if (f_19802_ > 0)
			f_19802_--;
		// The game counts deathTime while health is zero; here it counts only after the dead flag
		// is set, so a cancelled death leaves the body.
		if (f_20890_ && ++f_20919_ >= 20 && !(this instanceof Player))
			m_142687_(RemovalReason.KILLED);
		tickEffects();
	}

	/** Plain physics: gravity and drag, stopping on the first block that is not air. */
	private void move() {
		// Unlike the game's travel, there is no sideways collision, block friction or gravity
		// attribute: only the block under the next position stops a fall.
		if (f_19794_) {
			m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
			return;
		}
		Vec3 motion = m_20184_();
		double dy = m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.08;
		double nextY = m_20186_() + dy;
		onGround = !m_9236_().m_8055_(net.minecraft.core.BlockPos.m_274561_(m_20185_(), nextY - 1.0E-3, m_20189_())).m_60795_();
		if (onGround && dy < 0) {
			nextY = Math.floor(nextY - 1.0E-3) + 1.0;
			dy = 0;
		}
		m_6034_(m_20185_() + motion.f_82479_, nextY, m_20189_() + motion.f_82481_);
		m_20256_(new Vec3(motion.f_82479_ * 0.91, dy * 0.98, motion.f_82481_ * 0.91));
	}

	/** A jump: LivingJumpEvent, after the upward push. */
	public void m_6135_() {
		Vec3 motion = m_20184_();
		m_20256_(new Vec3(motion.f_82479_, 0.42, motion.f_82481_));
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	// saving

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Unlike the game, only health and attributes are saved, so active effects and the rest of
		// the state are lost on reload.
		tag.m_128347_("Health", health);
		tag.m_128365_("Attributes", attributes.m_22180_());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		attributes.m_22168_(tag.m_128437_("Attributes", 10));
		if (tag.m_128425_("Health", 99))
			m_21153_((float) tag.m_128459_("Health"));
	}
}
