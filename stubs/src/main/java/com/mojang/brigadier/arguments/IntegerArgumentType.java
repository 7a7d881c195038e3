// Stand-in for Brigadier's integer argument with its range check.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;

public record IntegerArgumentType(int min, int max) implements CommandDispatcher.ArgumentType<Integer> {
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(CommandDispatcher.Context<?> context, String name) { return context.getArgument(name, Integer.class); }
	/**
	 * Parses one whole word; Brigadier reads from a StringReader.
	 */
	public Integer parse(String word) throws CommandDispatcher.SyntaxException {
		int n; try { n = Integer.parseInt(word); } catch (NumberFormatException e) { throw new CommandDispatcher.SyntaxException("Expected integer"); }
		if (n < min || n > max) throw new CommandDispatcher.SyntaxException("Integer must not be " + (n < min ? "less than " + min : "more than " + max) + ", found " + n);
		return n;
	}
}
