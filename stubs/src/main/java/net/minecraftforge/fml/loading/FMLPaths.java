// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR, CONFIGDIR;

	private static Path gameDir = Paths.get("run").toAbsolutePath();

	/** Set by the host before the mod loads. */
	public static void setGameDir(Path dir) {
		gameDir = dir.toAbsolutePath();
	}

	public Path get() {
		return this == GAMEDIR ? gameDir : gameDir.resolve("config");
	}
}
