// Stand-in for NeoForge's deferred register.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public record DeferredRegister<T>(Map<ResourceLocation, T> registry, String namespace, Map<ResourceLocation, Supplier<? extends T>> entries) {
	public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String namespace) { return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>()); }
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		entries.put(id, supplier);
		return () -> (I) registry.get(id);
	}
	/**
	 * Entries are created at once in this stub, not when NeoForge fires the registry event.
	 */
	public void register(IEventBus bus) { entries.forEach((id, supplier) -> registry.computeIfAbsent(id, k -> supplier.get())); }
}
