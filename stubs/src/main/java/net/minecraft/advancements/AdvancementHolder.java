// Stand-in for Minecraft's advancement, read from data/NS/advancement/PATH.json on the class path.
package net.minecraft.advancements;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {
	public static AdvancementHolder load(ResourceLocation id) {
		InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
		return in == null ? null : new AdvancementHolder(id, JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("criteria").keySet());
	}
}
