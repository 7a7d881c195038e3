// Stand-in for Minecraft's item stack; every item stacks to 64.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import java.util.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);
	public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(s -> s.isEmpty() ? Map.of() : Map.of("id", s.id, "count", s.count, "enchantments", List.copyOf(s.enchantments)), o -> {
		Map<String, Object> m = (Map<String, Object>) o; if (m.isEmpty()) return EMPTY;
		ItemStack s = new ItemStack((String) m.get("id"), (Integer) m.get("count")); s.enchantments.addAll((List<String>) m.get("enchantments")); return s;
	});
	public final String id;
	public final Set<String> enchantments = new TreeSet<>();
	private int count;
	public ItemStack(String id, int count) { this.id = id; this.count = count; }
	/**
	 * An air stack other than EMPTY with a positive count is not empty here, unlike Minecraft.
	 */
	public boolean isEmpty() { return this == EMPTY || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public ItemStack split(int amount) { ItemStack part = copy(); part.count = Math.min(amount, getCount()); shrink(part.count); return part; }
	public ItemStack copy() { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(id, count); s.enchantments.addAll(enchantments); return s; }
	public int getMaxStackSize() { return 64; }
	public void setPopTime(int popTime) {}
	/**
	 * Only id and enchantments are compared here, not other components.
	 */
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.id.equals(b.id) && a.enchantments.equals(b.enchantments); }
}
