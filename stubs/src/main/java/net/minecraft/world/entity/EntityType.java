// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> f_20461_ = register("item", new EntityType<>(ItemEntity::new, 0.25F, 0.25F));
	public static final EntityType<Player> f_20532_ = register("player", new EntityType<>(null, 0.6F, 1.8F));

	private final EntityFactory<T> factory;
	final float width;
	final float height;

	public EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityType<T> type) {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), type);
		return type;
	}

	/** A new entity of this type in the level, or null for types that are not made this way (players). */
	public T m_20615_(Level level) {
		return factory == null ? null : factory.m_20721_(this, level);
	}

	public String m_20675_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return "entity." + id.m_135827_() + "." + id.m_135815_();
	}

	public boolean m_204039_(TagKey<EntityType<?>> tag) {
		return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
	}

	/** getBaseClass (from EntityTypeTest): vanilla answers Entity.class for every type. */
	public Class<? extends Entity> m_142225_() {
		return Entity.class;
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}
}
