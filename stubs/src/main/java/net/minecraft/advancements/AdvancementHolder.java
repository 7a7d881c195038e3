// Stand-in for Minecraft's advancement.
package net.minecraft.advancements;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public record AdvancementHolder(ResourceLocation id, Set<String> criteria, Component title) {
	public static AdvancementHolder load(ResourceLocation id) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json")) {
			if (in == null) return null;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			return new AdvancementHolder(id, json.getAsJsonObject("criteria").keySet(), Component.translatable(json.getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString()));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
