// Stand-in for Minecraft's text components.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.neoforged.fml.loading.*;

public record Component(String text, Object[] args, boolean literal) {
	/**
	 * Holds only the loaded mods' en_us strings, not Minecraft's own language table.
	 */
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	static { for (String id : FMLLoader.values("modId")) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json"), StandardCharsets.UTF_8), Map.class)); }
	public static Component literal(String text) { return new Component(text, new Object[0], true); }
	public static Component translatable(String key, Object... args) { return new Component(key, args, false); }
	public String getString() { return literal ? text : String.format(LANGUAGE.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); }
}
