// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Its material gives the durability, and the armour, toughness and knockback resistance it adds in its slot. */
public class ArmorItem extends Item {
	private final ArmorItem.Type type;
	private final Map<Attribute, List<AttributeModifier>> defaultModifiers = new HashMap<>();

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.m_41503_(material.m_266425_(type)));
		// Vanilla also registers a dispenser behaviour here that equips the armour; this stub does
		// not.
		this.type = type;
		UUID uuid = type.uuid;
		defaultModifiers.put(Attributes.f_22284_, List.of(new AttributeModifier(uuid, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION)));
		defaultModifiers.put(Attributes.f_22285_, List.of(new AttributeModifier(uuid, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION)));
		if (material.m_6649_() > 0)
			defaultModifiers.put(Attributes.f_22278_, List.of(new AttributeModifier(uuid, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION)));
	}

	@Override
	public Map<Attribute, List<AttributeModifier>> m_7167_(EquipmentSlot slot) {
		return slot == type.m_266308_() ? defaultModifiers : super.m_7167_(slot);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "2AD3F246-FEE1-4E67-B886-69FD380BB150"), CHESTPLATE(EquipmentSlot.CHEST, "9F3D476D-C118-4544-8365-64846904B48E"), LEGGINGS(EquipmentSlot.LEGS,
				"D8499B04-0E66-4726-AB29-64469D734E0D"), BOOTS(EquipmentSlot.FEET, "845DB27C-C624-495F-8C9F-6020A9A58B6B");

		private final EquipmentSlot slot;
		private final UUID uuid;

		Type(EquipmentSlot slot, String uuid) {
			this.slot = slot;
			this.uuid = UUID.fromString(uuid);
		}

		/** getSlot */
		public EquipmentSlot m_266308_() {
			return slot;
		}
	}
}
