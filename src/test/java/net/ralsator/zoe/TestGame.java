package net.ralsator.zoe;

import java.nio.file.Files;

import standin.Launcher;

/** Boots the mod through the host's launcher once per JVM, in a temporary game folder. */
public class TestGame {
	public static void boot() throws Exception {
		Launcher.boot(Files.createTempDirectory("zoe-game"));
	}
}
