package net.ralsator.zoe.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.TestGame;
import standin.Launcher;

/** The launcher's level and player as the entity tests use them: mobs are summoned beside the player, without gravity (the level has no floor). */
final class Arena {
	static void boot() throws Exception {
		TestGame.boot();
		clear();
	}

	/** Summons the type dx blocks east of the player, as /summon would (finalizeSpawn, then the level). */
	static <T extends Entity> T summon(RegistryObject<EntityType<T>> type, double dx) {
		T entity = type.get().m_262496_(Launcher.level, BlockPos.m_274561_(Launcher.player.m_20185_() + dx, Launcher.player.m_20186_(), Launcher.player.m_20189_()), MobSpawnType.MOB_SUMMONED);
		entity.m_20242_(true);
		return entity;
	}

	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			Launcher.server.m_5705_(() -> true);
	}

	static <T extends Entity> java.util.List<T> around(Class<T> type, double radius) {
		return Launcher.level.m_6443_(type, new AABB(Launcher.player.m_20182_(), Launcher.player.m_20182_()).m_82400_(radius), e -> true);
	}

	/** Removes every entity but players and heals the player, so each test starts alike. */
	static void clear() {
		for (Entity e : around(Entity.class, 1000))
			if (!(e instanceof Player))
				e.m_146870_();
		tick(1);
		Launcher.player.m_21153_(Launcher.player.m_21233_());
		Launcher.player.f_19802_ = 0;
		Launcher.player.m_20260_(false);
		Launcher.player.m_8127_();
	}
}
