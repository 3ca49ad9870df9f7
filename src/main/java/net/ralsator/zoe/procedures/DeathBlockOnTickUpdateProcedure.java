/*
 * Makes a death block spread on the server side, when world.m_5776_() is false and Mth.m_216271_
 * over 1 and 10 returns 1. It counts the six neighbours that are outside the zoe:death tag and
 * uses that count to set the odds of a spread attempt. An attempt calls
 * EgoDeathCone.spherecastSurfaceToCoarseDirt with radius 1, at a point two steps out in the
 * direction of the last such neighbour.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.EgoDeathCone;

public class DeathBlockOnTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		boolean nonDeath = false;
		BlockState blockToSpread = Blocks.f_50016_.m_49966_();
		if (!world.m_5776_() && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
			blockToSpread = blockstate;
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"");
			if (world instanceof Level _level)
				_level.m_46672_(BlockPos.m_274561_(x, y, z), _level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_());
			//Count neighbours outside the death tag; the more there are, the likelier a spread attempt
			BlockPos origin = new BlockPos((int) x, (int) y, (int) z);
			BlockPos neighbor = origin;
			BlockPos neighborTry = origin;
			int airCount = 0;
			
			for (Direction direction : Direction.values()) {
				
				neighbor = origin.m_121945_(direction);
				BlockState blockstate2 = world.m_8055_(neighbor);
				if (!blockstate2.m_204336_(BlockTags.create(new ResourceLocation("zoe:death")))) {
					airCount += 1;
					// neighborTry is overwritten on every match, so it ends two steps out in the
					// last qualifying direction in Direction.values() order, and it stays at
					// origin if none qualify.
					neighborTry = neighbor.m_121945_(direction);
				}
			}
			// The upper bound shrinks as airCount grows, so the chance of a match rises: two
			// neighbours outside the tag give bounds of 1 and 5, and all six give bounds of 1 and
			// 1. An airCount of 0 skips the roll entirely.
			if (airCount>0 && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 7 - airCount)) {
					EgoDeathCone.spherecastSurfaceToCoarseDirt((Level) world, (int) (neighborTry.m_123341_()), (int) (neighborTry.m_123342_()), (int) (neighborTry.m_123343_()), 1);
			}
		}
	}
}
