// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	private final Node<S> root = new Node<>("", null);
	public void register(Node<S> node) { root.then(node); }
	public int execute(String input, S source) throws SyntaxException {
		Node<S> node = root; Map<String, Object> arguments = new HashMap<>();
		// Input is split on runs of spaces in this stub, so quoted or greedy arguments cannot be
		// read, unlike Brigadier, whose argument types parse from a StringReader.
		for (String word : input.trim().split(" +")) {
			Node<S> next = null;
			for (Node<S> child : node.children) if (child.requirement.test(source) && (child.type == null ? child.name.equals(word) : next == null)) next = child;
			if ((node = next) == null) break;
			if (next.type != null) arguments.put(next.name, next.type.parse(word));
		}
		if (node == null || node.command == null) throw new SyntaxException("Unknown or incomplete command");
		return node.command.run(new Context<>(source, arguments));
	}
	public interface ArgumentType<T> { T parse(String word) throws SyntaxException; }
	public interface Command<S> { int run(Context<S> context) throws SyntaxException; }
	public static class SyntaxException extends Exception { public SyntaxException(String message) { super(message); } }
	public record Context<S>(S getSource, Map<String, Object> arguments) { public <T> T getArgument(String name, Class<T> type) { return type.cast(arguments.get(name)); } }
	public static class Node<S> {
		final String name; final ArgumentType<?> type; final List<Node<S>> children = new ArrayList<>(); Predicate<S> requirement = s -> true; Command<S> command;
		public Node(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
		public Node<S> then(Node<S> child) { children.add(child); return this; }
		public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
		public Node<S> executes(Command<S> command) { this.command = command; return this; }
	}
}
