// Stand-in for NeoForge's config spec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();
	public void load() { values.forEach(v -> v.value = null); }
	public static class ConfigValue<T> {
		private final T defaultValue; private T value;
		ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }
		public T get() { return value == null ? defaultValue : value; }
		public void set(T value) { this.value = value; }
	}
	public static class IntValue extends ConfigValue<Integer> { IntValue(int value) { super(value); } }
	public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(boolean value) { super(value); } }
	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();
		private <V extends ConfigValue<?>> V add(V value) { spec.values.add(value); return value; }
		/**
		 * min and max are not enforced in this stub, unlike NeoForge, which resets out-of-range
		 * values to the default.
		 */
		public IntValue defineInRange(String path, int value, int min, int max) { return add(new IntValue(value)); }
		public BooleanValue define(String path, boolean value) { return add(new BooleanValue(value)); }
		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> value, Predicate<Object> validator) { return add(new ConfigValue<>(value)); }
		public ModConfigSpec build() { return spec; }
	}
}
