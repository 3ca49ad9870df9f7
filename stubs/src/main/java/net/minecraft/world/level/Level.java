// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** Blocks (air where nothing was set) and entities of one dimension, from y -64 up to 320. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	/** The stand-in has no fluids, so every position holds the empty fluid. */
	private static final FluidState NO_FLUID = new FluidState(0.0F);

	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private DamageSources damageSources;

	protected Level(boolean isClientSide, ResourceKey<Level> dimension, LevelData levelData) {
		this.f_46443_ = isClientSide;
		this.dimension = dimension;
		this.levelData = levelData;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	@Override
	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	public abstract RecipeManager m_7465_();

	public DamageSources m_269111_() {
		if (damageSources == null)
			damageSources = new DamageSources(m_9598_());
		return damageSources;
	}

	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= -64 && pos.m_123342_() < 320;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return NO_FLUID;
	}

	/** No block in the stand-in carries a block entity yet. */
	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return null;
	}

	/** Neighbour updates and client sync (the flags) have nothing to act on in the stand-in. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (!m_46749_(pos) || m_8055_(pos) == state)
			return false;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean dropBlock) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		if (dropBlock)
			Block.m_49892_(state, this, pos, m_7702_(pos));
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/** The sky is hidden by any occluding block straight above. */
	@Override
	public boolean m_46861_(BlockPos pos) {
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && e.getValue().m_60815_())
				return false;
		}
		return true;
	}

	/** Adds the entity unless it is already here or a listener cancels EntityJoinLevelEvent. */
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities) {
			if (!e.m_213877_() && type.isInstance(e) && box(e).m_82381_(area) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		}
		return found;
	}

	@Override
	public List<Entity> m_45933_(@Nullable Entity except, AABB area) {
		return m_6443_(Entity.class, area, e -> e != except);
	}

	private static AABB box(Entity e) {
		double half = e.m_20205_() / 2.0;
		return new AABB(e.m_20185_() - half, e.m_20186_(), e.m_20189_() - half, e.m_20185_() + half, e.m_20186_() + e.m_20206_(), e.m_20189_() + half);
	}

	/** Vanilla's drop rules at their defaults: blocks and mobs (under mobGriefing) drop with chance 1/radius, TNT drops all. */
	public Explosion m_254877_(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator,
			double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
		Explosion.BlockInteraction mode = switch (interaction) {
			case NONE -> Explosion.BlockInteraction.KEEP;
			case BLOCK -> Explosion.BlockInteraction.DESTROY_WITH_DECAY;
			case MOB -> levelData.m_5470_().m_46207_(GameRules.f_46132_) ? Explosion.BlockInteraction.DESTROY_WITH_DECAY : Explosion.BlockInteraction.KEEP;
			case TNT -> Explosion.BlockInteraction.DESTROY;
		};
		Explosion explosion = new Explosion(this, source, damageSource, x, y, z, radius, fire, mode);
		explosion.m_46061_();
		explosion.m_46075_(true);
		return explosion;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	@Override
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public enum ExplosionInteraction {
		NONE,
		BLOCK,
		MOB,
		TNT;
	}
}
