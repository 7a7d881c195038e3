// Stand-in for NeoForge's mod container.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	public final List<ModConfig> configs = new ArrayList<>();
	/**
	 * Loads the spec at once, unlike NeoForge.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { spec.load(); configs.add(new ModConfig(type, spec)); }
}
