// Stand-in for Minecraft's player argument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;

public class EntityArgument implements CommandDispatcher.ArgumentType<String> {
	public static EntityArgument player() { return new EntityArgument(); }
	public String parse(String word) { return word; }
	public static ServerPlayer getPlayer(CommandDispatcher.Context<CommandSourceStack> context, String name) throws CommandDispatcher.SyntaxException {
		String player = context.getArgument(name, String.class);
		for (ServerPlayer p : context.getSource().getServer().getPlayerList().getPlayers()) if (p.name.equals(player)) return p;
		throw new CommandDispatcher.SyntaxException("No player was found");
	}
}
