// Stand-in for Brigadier: a small working replacement, only what the mod and its host call.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.lang.invoke.MethodType;
import java.util.Map;

/**
 * Stores each parsed value directly, without the real context's nodes, ranges, child context or
 * redirect.
 */
public class CommandContext<S> {
	private final S source;
	private final String input;
	private final Map<String, Object> arguments;
	private final Command<S> command;

	public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
		this.source = source;
		this.input = input;
		this.arguments = Map.copyOf(arguments);
		this.command = command;
	}

	public S getSource() {
		return source;
	}

	public String getInput() {
		return input;
	}

	public Command<S> getCommand() {
		return command;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object result = arguments.get(name);
		if (result == null)
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Class<?> boxed = clazz.isPrimitive() ? MethodType.methodType(clazz).wrap().returnType() : clazz;
		if (!boxed.isInstance(result))
			throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
		return (V) result;
	}
}
