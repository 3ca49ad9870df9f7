// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(@Nullable ItemLike item) {
		this(item, 1);
	}

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		m_41764_(count - amount);
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public boolean m_41782_() {
		// An empty tag counts as a tag here, where Minecraft's hasTag is false for it.
		return !m_41619_() && tag != null;
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	/** setTag */
	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	/** isDamageableItem */
	public boolean m_41763_() {
		// The Unbreakable tag is not checked here, though in Minecraft it makes the stack not
		// damageable.
		return !m_41619_() && m_41720_().m_41462_() > 0;
	}

	/** getDamageValue, kept under the tag "Damage" as vanilla */
	public int m_41773_() {
		return tag == null ? 0 : tag.m_128451_("Damage");
	}

	/** setDamageValue */
	public void m_41721_(int damage) {
		m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	/** hurt: wears the stack by amount; true once its damage reaches the item's max damage (unbreaking is not modelled) */
	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		// A negative amount changes nothing here, where Minecraft adds it, repairing the stack.
		if (!m_41763_() || amount <= 0)
			return false;
		int damage = m_41773_() + amount;
		m_41721_(damage);
		return damage >= m_41720_().m_41462_();
	}

	public int m_41779_() {
		return m_41720_().m_8105_(this);
	}

	public boolean m_204117_(TagKey<Item> tagKey) {
		return ForgeRegistries.ITEMS.tags().getTag(tagKey).contains(m_41720_());
	}

	public Component m_41611_() {
		return Component.m_237115_(m_41720_().m_5524_());
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	public CompoundTag m_41739_(CompoundTag nbt) {
		nbt.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		nbt.m_128344_("Count", (byte) count);
		if (tag != null)
			nbt.m_128365_("tag", tag.m_6426_());
		return nbt;
	}

	public static ItemStack m_41712_(CompoundTag nbt) {
		Item item = nbt.m_128425_("id", 8) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))) : null;
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, nbt.m_128445_("Count"));
		if (nbt.m_128425_("tag", 10))
			stack.tag = nbt.m_128469_("tag").m_6426_();
		return stack;
	}

	/** The item's own modifiers for the slot, as ItemAttributeModifierEvent listeners leave them. */
	public Map<Attribute, List<AttributeModifier>> getAttributeModifiers(EquipmentSlot slot) {
		// The stack's own AttributeModifiers tag is not read here; Minecraft uses it in place of
		// the item's modifiers.
		ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, m_41720_().m_7167_(slot));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getModifiers();
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
