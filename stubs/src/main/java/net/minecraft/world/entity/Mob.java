// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	private final NonNullList<ItemStack> handItems = NonNullList.m_122780_(2, ItemStack.f_41583_);
	private final NonNullList<ItemStack> armorItems = NonNullList.m_122780_(4, ItemStack.f_41583_);
	private LivingEntity target;
	/** goalSelector, targetSelector */
	protected final GoalSelector f_21345_ = new GoalSelector();
	protected final GoalSelector f_21346_ = new GoalSelector();
	/** moveControl, navigation */
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	/** xpReward */
	protected int f_21364_;
	private boolean persistenceRequired;
	private boolean noAi;
	private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21342_ = new MoveControl(this);
		this.f_21344_ = m_6037_(level);
		if (level != null && !level.m_5776_())
			m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	/** registerGoals */
	protected void m_8099_() {
	}

	/** createNavigation */
	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public MoveControl m_21566_() {
		return f_21342_;
	}

	public void m_21441_(BlockPathTypes type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	public float m_21439_(BlockPathTypes type) {
		return pathfindingMalus.getOrDefault(type, 0.0F);
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean m_21525_() {
		return noAi;
	}

	public LivingEntity m_5448_() {
		return target;
	}

	/** Posts LivingChangeTargetEvent; the target its listeners leave is taken unless cancelled. */
	public void m_6710_(LivingEntity target) {
		LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
		if (!MinecraftForge.EVENT_BUS.post(event))
			this.target = event.getNewTarget();
	}

	/** finalizeSpawn: the mob's first setup when it is spawned (spawn egg, summon, natural). */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		// Unlike the game, no random follow range bonus or left-handedness is applied here.
		return spawnData;
	}

	/** interact: a mob answers with mobInteract. */
	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		// The game first handles leads, name tags and spawn eggs before mobInteract; this stub
		// skips straight to it.
		return m_6071_(player, hand);
	}

	/** mobInteract */
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** doHurtTarget: a hit with the attack damage attribute. */
	public boolean m_7327_(Entity target) {
		// Unlike the game, no knockback, enchantment bonus, fire aspect or setLastHurtMob come
		// with the hit.
		return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
	}

	public SoundEvent m_7515_() {
		return null;
	}

	/** removeWhenFarAway */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/** checkSpawnObstruction */
	public boolean m_6914_(LevelReader level) {
		return level.m_45784_(this);
	}

	/** customServerAiStep */
	protected void m_8024_() {
	}

	/** aiStep: on the server, targets, goals, navigation, movement, then the mob's own step. */
	@Override
	public void m_8107_() {
		// The game runs customServerAiStep before the move control and also ticks sensing and the
		// look and jump controls; both the order and the set of steps differ here.
		if (!m_9236_().m_5776_() && !noAi && m_6084_()) {
			f_21346_.m_25373_();
			f_21345_.m_25373_();
			f_21344_.m_7638_();
			f_21342_.m_8126_();
			m_8024_();
		}
		super.m_8107_();
	}

	/** checkMobSpawnRules: the block below must not be air. */
	public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		// The game lets spawner spawns through and asks the block state isValidSpawn; here any
		// non-air block below passes.
		return !level.m_8055_(pos.m_7495_()).m_60795_();
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return (slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		(slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		if (noAi)
			tag.m_128379_("NoAI", true);
		tag.m_128365_("HandItems", items(handItems));
		tag.m_128365_("ArmorItems", items(armorItems));
	}

	private static ListTag items(NonNullList<ItemStack> stacks) {
		ListTag list = new ListTag();
		for (ItemStack stack : stacks)
			list.add(stack.m_41739_(new CompoundTag()));
		return list;
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		noAi = tag.m_128471_("NoAI");
		items(tag.m_128437_("HandItems", 10), handItems);
		items(tag.m_128437_("ArmorItems", 10), armorItems);
	}

	private static void items(ListTag list, NonNullList<ItemStack> stacks) {
		for (int i = 0; i < list.size() && i < stacks.size(); i++)
			stacks.set(i, ItemStack.m_41712_((CompoundTag) list.get(i)));
	}
}
