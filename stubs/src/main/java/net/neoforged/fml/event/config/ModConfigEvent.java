// Stand-in for NeoForge's config events.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;

public abstract class ModConfigEvent extends Event {
	public static class Reloading extends ModConfigEvent { private final ModConfig config; public Reloading(ModConfig config) { this.config = config; } public ModConfig getConfig() { return config; } }
}
