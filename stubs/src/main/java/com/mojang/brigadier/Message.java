// Stand-in for Brigadier: a small working replacement, only what the mod and its host call.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
