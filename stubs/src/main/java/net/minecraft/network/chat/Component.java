// Stand-in for Minecraft's text components.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.neoforged.fml.loading.*;

public record Component(String text, Object[] args, boolean literal) {
	private static Map<String, String> language;
	public static Component literal(String text) { return new Component(text, new Object[0], true); }
	public static Component translatable(String key, Object... args) { return new Component(key, args, false); }
	public String getString() { return literal ? text : String.format(language().getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); }
	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			for (String id : FMLLoader.values("modId")) try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
				language.putAll(new Gson().<Map<String, String>>fromJson(in, Map.class));
			} catch (Exception e) { throw new IllegalStateException("No language file for " + id, e); }
		}
		return language;
	}
}
