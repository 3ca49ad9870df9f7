// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class Player extends LivingEntity {
	/** Everything the player was told (displayClientMessage), oldest first: the launcher prints it. */
	public final List<Component> chat = new ArrayList<>();
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> new InvWrapper(inventory));
	/** containerMenu: the open menu, null when none is open */
	public AbstractContainerMenu f_36096_;
	private final FoodData foodData = new FoodData();
	private final Abilities abilities = new Abilities();

	protected Player(Level level, String name, UUID uuid) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.uuid = uuid;
	}

	/** getGameProfile */
	public GameProfile m_36316_() {
		return new GameProfile(uuid, name);
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1F).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_)
				.m_22266_(ForgeMod.BLOCK_REACH.get()).m_22266_(Attributes.f_22282_).m_22266_(ForgeMod.ENTITY_REACH.get());
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_5661_(Component message, boolean actionBar) {
		chat.add(message);
	}

	/** sendSystemMessage: what commands run as this player say back. */
	@Override
	public void m_213846_(Component message) {
		chat.add(message);
	}

	/** Forge: the inventory (main, armor, offhand) as an item handler while alive. */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER && m_6084_())
			return itemHandler.cast();
		return super.getCapability(cap, side);
	}

	public void m_6915_() {
		f_36096_ = null;
	}

	/** interactOn: PlayerInteractEvent.EntityInteract first (cancelled: its result), then the entity's own interaction. */
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		return entity.m_6096_(this, hand);
	}

	/**
	 * attack: AttackEntityEvent first (cancelled: nothing), then a player-attack hit for the attack damage scaled by the
	 * attack strength, the held item's hurtEnemy, and the strength ticker starts again (Forge resets it last).
	 */
	public void m_5706_(Entity target) {
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)) || !target.m_6097_())
			return;
		float strength = m_36403_(0.5F);
		ItemStack held = m_21205_();
		if (target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_) * (0.2F + strength * strength * 0.8F))) {
			m_21335_(target);
			if (target instanceof LivingEntity living && !held.m_41619_())
				held.m_41720_().m_7579_(held, living, this);
		}
		attackStrengthTicker = 0;
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}

	/** isSpectator: the stand-in has no spectator mode. */
	public boolean m_5833_() {
		return false;
	}

	/** isCreative: creative players build instantly, so the abilities tell it. */
	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	/** canEat (abilities aside) */
	public boolean m_36391_(boolean alwaysEat) {
		return alwaysEat || foodData.m_38721_();
	}

	public float m_36336_() {
		return (float) m_21133_(Attributes.f_22286_);
	}

	/** Ticks needed to recharge a full attack. */
	public float m_36333_() {
		return (float) (1.0 / m_21133_(Attributes.f_22283_) * 20.0);
	}

	public float m_36403_(float partialTick) {
		return Math.max(0.0F, Math.min(1.0F, (attackStrengthTicker + partialTick) / m_36333_()));
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	/** aiStep: a player's inventory ticks (the server does not move players). */
	@Override
	public void m_8107_() {
		super.m_8107_();
		inventory.m_36068_();
	}

	/** A player's tick is wrapped in PlayerTickEvent START and END. */
	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
