// Stand-in for Minecraft's player inventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
	public final Player player;
	private final List<ItemStack> all = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
	public final List<ItemStack> offhand = all.subList(40, 41);
	public Inventory(Player player) { this.player = player; }
	public int getContainerSize() { return all.size(); }
	public ItemStack getItem(int slot) { return all.get(slot); }
	public void setItem(int slot, ItemStack stack) { all.set(slot, stack); }
	/**
	 * Does nothing here, unlike Minecraft, which counts the change.
	 */
	public void setChanged() {}
}
