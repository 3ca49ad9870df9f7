// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Where a menu's block is, if it has one. */
public interface ContainerLevelAccess {
	/** NULL: no block */
	ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
		@Override
		public <T> T m_39299_(BiFunction<Level, BlockPos, T> getter, T orElse) {
			return orElse;
		}
	};

	/** create */
	static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
		return new ContainerLevelAccess() {
			@Override
			public <T> T m_39299_(BiFunction<Level, BlockPos, T> getter, T orElse) {
				T value = getter.apply(level, pos);
				return value == null ? orElse : value;
			}
		};
	}

	/** evaluate */
	<T> T m_39299_(BiFunction<Level, BlockPos, T> getter, T orElse);
}
