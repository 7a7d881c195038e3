// Stand-in for Minecraft's advancement, read from its data file.
package net.minecraft.advancements;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;

/**
 * Keeps only criterion names, not Minecraft's full advancement.
 */
public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {
	public static AdvancementHolder load(ResourceLocation id) {
		InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
		return in == null ? null : new AdvancementHolder(id, JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("criteria").keySet());
	}
}
