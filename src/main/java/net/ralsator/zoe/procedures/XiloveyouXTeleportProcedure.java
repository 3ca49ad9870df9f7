/*
 * Teleports an entity toward the block it is looking at, over a range that grows with its
 * robotechne. It first sets a cooldown in the software tag and casts a block ray to find a target.
 * While the target lies in solid ground without headroom, the target is pulled back along the ray.
 * It is then lowered onto the first solid block beneath. Fear particles and a fear_scream sound
 * mark the starting point, then the entity is moved, then both repeat at the arrival point.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.network.ZoeModVariables;

public class XiloveyouXTeleportProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double scaling = 0;
		double lookY = 0;
		double lookZ = 0;
		double lookX = 0;
		(entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).software.m_41784_().m_128347_("zSoftwareCooldown", 200);
		// Sets the range in blocks: robotechne 4 gives 10 * 2 = 20, and robotechne 1 gives 10.
		scaling = 10 * Math.sqrt((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).robotechne);
		// Each coordinate comes from its own ray cast. The three casts are identical: they stop at
		// block outlines, ignore fluids, and the integer coordinates of the resulting block
		// position are taken.
		lookX = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_();
		lookY = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_();
		lookZ = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_();
		// Step the target back along the look ray until there is room to stand
		while (IsSolidBlockCheckProcedure.execute(world, lookX, lookY, lookZ)) {
			// Headroom test: for a height of 1.8 it checks the block at lookY + 0.8. If that block
			// fails m_60815_, the target rises one block and the search ends.
			if (!(world.m_8055_(BlockPos.m_274561_(lookX, lookY + entity.m_20206_() - 1, lookZ))).m_60815_()) {
				lookY = lookY + 1;
				break;
			}
			// Each retry pulls the target 1.2 blocks back and recasts it. From 20, the seventeenth
			// retry reaches -0.4 and aborts without moving.
			scaling = scaling - 1.20;
			lookX = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123341_();
			lookY = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123342_();
			lookZ = (entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))).m_82425_().m_123343_();
			if (scaling <= 0)
				return;
		}
		// Drop the target down onto the ground below it
		while (!IsSolidBlockCheckProcedure.execute(world, lookX, lookY - 0.5, lookZ)) {
			lookY = lookY - 0.5;
			// The descent stops at the first step below the world's minimum build height.
			if (lookY < world.m_141937_())
				break;
		}
		entity.f_19789_ = 0;
		// Sends 40 particles around the pre-move position, with a vertical spread drawn once at
		// random between minus and plus half the entity's height.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ZoeModParticleTypes.FEAR.get(), (entity.m_20185_()), (entity.m_20186_() + entity.m_20206_() / 2f), (entity.m_20189_()), 40, (entity.m_20205_() / 2), Mth.m_216263_(RandomSource.m_216327_(), -1 * (entity.m_20206_() / 2), entity.m_20206_() / 2f),
					(entity.m_20205_() / 2), 0.1);
		if (world instanceof Level _level) {
			// The server plays the sound with a null player, and a client plays it locally; either
			// way the volume is 0.3 and the pitch 3.
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 0.3f, 3);
			} else {
				_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 0.3f, 3, false);
			}
		}
		{
			Entity _ent = entity;
			// After moving the entity, a ServerPlayer also gets f_8906_.m_9774_ with the same
			// coordinates and its current rotation from m_146908_ and m_146909_.
			_ent.m_6021_(lookX, lookY, lookZ);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(lookX, lookY, lookZ, _ent.m_146908_(), _ent.m_146909_());
		}
		// Repeats the particles and sound at the arrival point, since the entity's position now
		// reflects the move.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ZoeModParticleTypes.FEAR.get(), (entity.m_20185_()), (entity.m_20186_() + entity.m_20206_() / 2f), (entity.m_20189_()), 40, (entity.m_20205_() / 2), Mth.m_216263_(RandomSource.m_216327_(), -1 * (entity.m_20206_() / 2), entity.m_20206_() / 2f),
					(entity.m_20205_() / 2), 0.1);
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 0.3f, 3);
			} else {
				_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe:fear_scream")), SoundSource.PLAYERS, 0.3f, 3, false);
			}
		}
	}
}
