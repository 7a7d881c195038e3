// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;

public record CommandSourceStack(MinecraftServer getServer, int permission, Consumer<Component> feedback) {
	public boolean hasPermission(int level) { return permission >= level; }
	/**
	 * broadcastToAdmins is ignored here.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { feedback.accept(message.get()); }
}
