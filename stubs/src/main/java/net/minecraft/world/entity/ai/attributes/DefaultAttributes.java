// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Each living entity type's attributes (vanilla's, plus Forge's creation and modification events). */
public class DefaultAttributes {
	private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers;

	/** The live map the attribute events fill. Built on first use, after registration (Forge's attributes are registry entries). */
	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> suppliers() {
		if (suppliers == null) {
			suppliers = new LinkedHashMap<>();
			suppliers.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
		}
		return suppliers;
	}

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = suppliers().get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes for entity type " + type.m_20675_());
		return supplier;
	}

	public static boolean m_22301_(EntityType<?> type) {
		return suppliers().containsKey(type);
	}
}
