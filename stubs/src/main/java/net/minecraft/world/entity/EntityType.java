// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> f_20461_ = register("item", new EntityType<>(ItemEntity::new, 0.25F, 0.25F));
	public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", new EntityType<>(LightningBolt::new, 0.0F, 0.0F));
	public static final EntityType<Player> f_20532_ = register("player", new EntityType<>(null, 0.6F, 1.8F));

	private final EntityFactory<T> factory;
	final float width;
	final float height;
	final boolean fireImmune;
	private final MobCategory category;

	public EntityType(EntityFactory<T> factory, float width, float height) {
		this(factory, MobCategory.MISC, width, height, false);
	}

	EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
		this.fireImmune = fireImmune;
	}

	public MobCategory m_20674_() {
		return category;
	}

	/** spawn: create at the block's centre, finalizeSpawn (mobs), add to the level. */
	public T m_262496_(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = m_262451_(level, null, null, pos, reason, false, false);
		if (entity != null)
			level.m_7967_(entity);
		return entity;
	}

	/** create: made at the block's centre and finalized (mobs) but not added; the tag (if any) is loaded first. */
	public T m_262451_(ServerLevel level, CompoundTag tag, Consumer<T> consumer, BlockPos pos, MobSpawnType reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
		T entity = m_20615_(level);
		if (entity == null)
			return null;
		// With shouldOffsetY the entity goes exactly one block up and shouldOffsetYMore is
		// ignored; vanilla measures that offset from the collision shapes below, and passes the
		// local difficulty to finalizeSpawn, which gets null here.
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + (shouldOffsetY ? 1 : 0), pos.m_123343_() + 0.5);
		entity.m_146922_(level.m_213780_().m_188501_() * 360.0F);
		// Vanilla also loads the tag's EntityTag into the entity through updateCustomEntityTag;
		// here the tag only reaches finalizeSpawn.
		if (entity instanceof Mob mob)
			mob.m_6518_(level, null, reason, null, tag);
		if (consumer != null)
			consumer.accept(entity);
		return entity;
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

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;
		private boolean fireImmune;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20719_() {
			this.fireImmune = true;
			return this;
		}

		// Forge: tracking and the client factory matter only across a network.
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> customClientFactory) {
			return this;
		}

		public EntityType<T> m_20712_(String id) {
			return new EntityType<>(factory, category, width, height, fireImmune);
		}
	}

	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}
}
