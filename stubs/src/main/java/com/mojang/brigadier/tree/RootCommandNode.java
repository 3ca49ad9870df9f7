// Stand-in for Brigadier: a small working replacement, only what the mod and its host call.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() {
		super(null, s -> true);
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public String toString() {
		return "<root>";
	}
}
