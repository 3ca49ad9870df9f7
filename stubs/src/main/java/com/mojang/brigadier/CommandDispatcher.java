// Stand-in for Brigadier: a small working replacement, only what the mod and its host call.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parses and runs in one pass, with no redirects or forks, unlike real Brigadier, which parses
 * first and can follow both.
 */
public class CommandDispatcher<S> {
	public static final String ARGUMENT_SEPARATOR = " ";
	public static final char ARGUMENT_SEPARATOR_CHAR = ' ';
	private final RootCommandNode<S> root;

	public CommandDispatcher(RootCommandNode<S> root) {
		this.root = root;
	}

	public CommandDispatcher() {
		this(new RootCommandNode<>());
	}

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
		return (LiteralCommandNode<S>) root.getChild(command.getLiteral());
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(new StringReader(input), source);
	}

	public int execute(StringReader reader, S source) throws CommandSyntaxException {
		String input = reader.getString();
		Map<String, Object> arguments = new LinkedHashMap<>();
		CommandNode<S> node = root;
		while (reader.canRead()) {
			if (node != root) {
				if (reader.peek() != ARGUMENT_SEPARATOR_CHAR)
					throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(reader);
				reader.skip();
				if (!reader.canRead())
					break;
			}
			CommandNode<S> next = step(node, reader, source, arguments);
			if (next == null)
				throw (node == root ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand() : CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument()).createWithContext(reader);
			node = next;
		}
		if (node.getCommand() == null)
			throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().createWithContext(reader);
		return node.getCommand().run(new CommandContext<>(source, input, arguments, node.getCommand()));
	}

	// Moves the reader past the child of node that the next word matches: a literal first, then the first argument that parses.
	private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		String remaining = reader.getRemaining();
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof LiteralCommandNode<S> literal && child.canUse(source) && remaining.startsWith(literal.getLiteral())
					&& (remaining.length() == literal.getLiteral().length() || remaining.charAt(literal.getLiteral().length()) == ARGUMENT_SEPARATOR_CHAR)) {
				reader.setCursor(reader.getCursor() + literal.getLiteral().length());
				return child;
			}
		}
		CommandSyntaxException failure = null;
		// Commits to the first argument that parses; real Brigadier tries every such sibling and
		// keeps the best parse, so input that only a later sibling can complete fails here.
		for (CommandNode<S> child : node.getChildren()) {
			if (child instanceof ArgumentCommandNode<S, ?> argument && child.canUse(source)) {
				StringReader copy = new StringReader(reader);
				try {
					Object value = argument.getType().parse(copy);
					if (copy.canRead() && copy.peek() != ARGUMENT_SEPARATOR_CHAR)
						throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherExpectedArgumentSeparator().createWithContext(copy);
					arguments.put(argument.getName(), value);
					reader.setCursor(copy.getCursor());
					return child;
				} catch (CommandSyntaxException e) {
					if (failure == null)
						failure = e;
				}
			}
		}
		if (failure != null)
			throw failure;
		return null;
	}
}
