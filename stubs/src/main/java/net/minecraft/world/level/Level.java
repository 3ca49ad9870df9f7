// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** Blocks (air where nothing was set) and entities of one dimension, from y -64 up to 320. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private DamageSources damageSources;
	private final Difficulty difficulty = Difficulty.NORMAL;
	private int skyDarken;
	private Holder<Biome> biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")), new Biome(0.8F));

	protected Level(boolean isClientSide, ResourceKey<Level> dimension, LevelData levelData) {
		this.f_46443_ = isClientSide;
		this.dimension = dimension;
		this.levelData = levelData;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	/** A new world's difficulty: normal. */
	@Override
	public Difficulty m_46791_() {
		return difficulty;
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

	@Override
	public int m_141937_() {
		return -64;
	}

	public boolean m_46749_(BlockPos pos) {
		return pos.m_123342_() >= m_141937_() && pos.m_123342_() < 320;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state != null ? state : Blocks.f_50016_.m_49966_();
	}

	@Override
	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null)
			removed.m_7651_();
	}

	/**
	 * Sets the state as a chunk does: on the server the old block's m_6810_ and then the new one's m_6807_ run; an EntityBlock
	 * gets its block entity. Neighbour updates and client sync (the flags) have nothing to act on in the stand-in.
	 */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (!m_46749_(pos) || old == state)
			return false;
		pos = pos.m_7949_();
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (!f_46443_)
			old.m_60734_().m_6810_(old, this, pos, state, false);
		else if (old.m_60734_() != state.m_60734_())
			m_46747_(pos);
		if (!f_46443_)
			state.m_60734_().m_6807_(state, this, pos, old, false);
		if (state.m_60734_() instanceof EntityBlock entityBlock) {
			BlockEntity blockEntity = blockEntities.get(pos);
			if (blockEntity == null) {
				blockEntity = entityBlock.m_142194_(pos, state);
				if (blockEntity != null) {
					blockEntity.m_142339_(this);
					blockEntities.put(pos, blockEntity);
				}
			} else {
				blockEntity.m_155250_(state);
			}
		}
		return true;
	}

	/** Scheduled ticks run on the server level only. */
	@Override
	public void m_186460_(BlockPos pos, Block block, int delay) {
	}

	/** The y just above the top block of the column that is not air or leaves (the bottom of the world if none). */
	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int height = m_141937_();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == x && p.m_123343_() == z && !(e.getValue().m_60734_() instanceof LeavesBlock))
				height = Math.max(height, p.m_123342_() + 1);
		}
		return height;
	}

	/** Sky light (15 less the darkening, where the sky is seen) or the light a block gives off at or next to pos. */
	@Override
	public int m_46803_(BlockPos pos) {
		int light = m_46861_(pos) ? 15 - skyDarken : 0;
		light = Math.max(light, m_8055_(pos).getLightEmission(this, pos));
		for (Direction direction : Direction.values()) {
			BlockPos from = pos.m_121945_(direction);
			light = Math.max(light, m_8055_(from).getLightEmission(this, from) - 1);
		}
		return light;
	}

	/** One biome for the whole level: plains (0.8) unless a test sets another. */
	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome;
	}

	/** Stand-in: the biome of the whole level. */
	public void setBiome(Holder<Biome> biome) {
		this.biome = biome;
	}

	/** Stand-in: how much night dims the sky light (0 by day, 11 at night in vanilla). */
	public void setSkyDarken(int skyDarken) {
		this.skyDarken = skyDarken;
	}

	/** Walks the ray block by block; the first block that is not air is hit on the face the ray enters, else a miss at the end. */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_();
		Vec3 to = context.m_45693_();
		double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
		double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
		int[] cell = new int[3];
		int[] step = new int[3];
		double[] tMax = new double[3];
		double[] tDelta = new double[3];
		for (int a = 0; a < 3; a++) {
			cell[a] = (int) Math.floor(start[a]);
			step[a] = delta[a] > 0 ? 1 : delta[a] < 0 ? -1 : 0;
			tDelta[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(delta[a]);
			tMax[a] = step[a] == 0 ? Double.POSITIVE_INFINITY
					: (step[a] > 0 ? cell[a] + 1 - start[a] : start[a] - cell[a]) * tDelta[a];
		}
		Direction[][] faces = {{Direction.EAST, Direction.WEST}, {Direction.UP, Direction.DOWN}, {Direction.SOUTH, Direction.NORTH}};
		double t = 0;
		Direction face = Direction.UP;
		while (true) {
			BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
			if (!m_8055_(pos).m_60795_())
				return new BlockHitResult(new Vec3(start[0] + delta[0] * t, start[1] + delta[1] * t, start[2] + delta[2] * t), face, pos, false);
			int a = tMax[0] <= tMax[1] && tMax[0] <= tMax[2] ? 0 : tMax[1] <= tMax[2] ? 1 : 2;
			if (tMax[a] > 1)
				break;
			t = tMax[a];
			cell[a] += step[a];
			tMax[a] += tDelta[a];
			face = faces[a][step[a] > 0 ? 1 : 0];
		}
		return BlockHitResult.m_82426_(to, face, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
	}

	/** Whether a neighbour gives this position redstone power. */
	public boolean m_276867_(BlockPos pos) {
		for (Direction direction : Direction.values()) {
			BlockPos from = pos.m_121945_(direction);
			BlockState state = m_8055_(from);
			if (state.m_60734_().m_6378_(state, this, from, direction) > 0)
				return true;
		}
		return false;
	}

	/** No block of the stand-in reacts to its neighbours. */
	public void m_46672_(BlockPos pos, Block block) {
	}

	public void m_46717_(BlockPos pos, Block block) {
	}

	/** The positions whose block space the entity's box overlaps. */
	protected List<BlockPos> blocksInside(Entity entity) {
		AABB b = box(entity);
		List<BlockPos> found = new ArrayList<>();
		for (int x = (int) Math.floor(b.f_82288_ + 1.0E-7); x <= (int) Math.floor(b.f_82291_ - 1.0E-7); x++)
			for (int y = (int) Math.floor(b.f_82289_ + 1.0E-7); y <= (int) Math.floor(b.f_82292_ - 1.0E-7); y++)
				for (int z = (int) Math.floor(b.f_82290_ + 1.0E-7); z <= (int) Math.floor(b.f_82293_ - 1.0E-7); z++)
					found.add(new BlockPos(x, y, z));
		return found;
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
	public boolean m_45784_(Entity entity) {
		return m_6443_(Entity.class, entity.m_20191_(), e -> e != entity).isEmpty();
	}

	public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, area, e -> e != except && filter.test(e));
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
