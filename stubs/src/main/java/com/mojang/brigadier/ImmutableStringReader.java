// Stand-in for Brigadier: a small working replacement, only what the mod and its host call.
package com.mojang.brigadier;

public interface ImmutableStringReader {
	String getString();

	int getCursor();

	String getRemaining();

	boolean canRead(int length);

	boolean canRead();

	char peek();
}
