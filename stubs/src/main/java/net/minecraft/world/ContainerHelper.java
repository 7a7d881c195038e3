// Stand-in for Minecraft's container helpers.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> items, int slot, int count) { return slot >= 0 && slot < items.size() && count > 0 && !items.get(slot).isEmpty() ? items.get(slot).split(count) : ItemStack.EMPTY; }
}
