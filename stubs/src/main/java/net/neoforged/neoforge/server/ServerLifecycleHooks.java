// Stand-in for NeoForge's server lifecycle hooks.
package net.neoforged.neoforge.server;

import net.minecraft.server.*;

public class ServerLifecycleHooks {
	public static MinecraftServer currentServer;
	public static MinecraftServer getCurrentServer() { return currentServer; }
}
