// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/**
 * Carries a damage type and two entities; unlike the game's class, it holds no source position.
 */
public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	/** The entity responsible (the shooter of an arrow). */
	public Entity m_7639_() {
		return causingEntity;
	}

	/** The entity that hit (the arrow itself). */
	public Entity m_7640_() {
		return directEntity;
	}

	public DamageType m_269415_() {
		return type.m_203334_();
	}

	public String m_19385_() {
		return type.m_203334_().msgId;
	}

	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type.m_203565_(key);
	}

	public boolean m_269533_(TagKey<DamageType> tag) {
		return type.m_203656_(tag);
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
