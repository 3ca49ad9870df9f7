// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
	private final int maxStackSize;
	private final int maxDamage;
	@Nullable
	private final FoodProperties foodProperties;
	private Object renderProperties;

	public Item(Item.Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.foodProperties = properties.foodProperties;
		// This runs on either side here, while Forge makes this call only on the client.
		initializeClient(properties1 -> this.renderProperties = properties1);
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
	}

	public ItemStack m_7968_() {
		return new ItemStack(this);
	}

	public int m_41459_() {
		return maxStackSize;
	}

	/** getMaxDamage: 0 for an item without durability. */
	public int m_41462_() {
		return maxDamage;
	}

	/** isEdible */
	public boolean m_41472_() {
		return foodProperties != null;
	}

	/** getFoodProperties */
	@Nullable
	public FoodProperties m_41473_() {
		return foodProperties;
	}

	/** getUseDuration: 32 ticks for food, else 0 */
	public int m_8105_(ItemStack stack) {
		// Fast food gives 32 ticks here too, where Minecraft gives it 16.
		return m_41472_() ? 32 : 0;
	}

	/** getDefaultAttributeModifiers: a plain item gives none. */
	public Map<Attribute, List<AttributeModifier>> m_7167_(EquipmentSlot slot) {
		return Map.of();
	}

	/** A plain item is the right tool for no block. */
	public boolean m_8096_(BlockState state) {
		return false;
	}

	/** use: food starts being eaten when the player can eat, as vanilla; anything else passes */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!m_41472_())
			return new InteractionResultHolder<>(InteractionResult.PASS, stack);
		// canEat is always asked with false here, so food marked always edible still fails on a
		// full bar, unlike Minecraft, which passes that flag.
		if (!player.m_36391_(false))
			return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
		player.m_6672_(hand);
		return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
	}

	/** useOn */
	public InteractionResult m_6225_(UseOnContext context) {
		return InteractionResult.PASS;
	}

	/** finishUsingItem: food is eaten */
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		return m_41472_() ? entity.m_5584_(level, stack) : stack;
	}

	/** releaseUsing */
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}

	/** inventoryTick */
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	/** hurtEnemy */
	public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
		return false;
	}

	/** appendHoverText */
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
	}

	// Forge's IForgeItem
	public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
		return false;
	}

	public void onArmorTick(ItemStack stack, Level level, Player player) {
	}

	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	public Object getRenderPropertiesInternal() {
		return renderProperties;
	}

	@Nullable
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return null;
	}

	@Override
	public String toString() {
		// This gives the full namespaced id, or "null" for an unregistered item, where Minecraft's
		// Item.toString gives only the id's path.
		return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
	}

	public static class Properties {
		int maxStackSize = 64;
		int maxDamage;
		FoodProperties foodProperties;

		/** food */
		public Item.Properties m_41489_(FoodProperties food) {
			this.foodProperties = food;
			return this;
		}

		/** stacksTo */
		public Item.Properties m_41487_(int maxStackSize) {
			if (this.maxDamage > 0)
				throw new RuntimeException("Unable to have damage AND stack.");
			this.maxStackSize = maxStackSize;
			return this;
		}

		/** durability: a damageable item stacks to 1 */
		public Item.Properties m_41503_(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}
	}
}
