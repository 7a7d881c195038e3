// Stand-in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
	public final Container container;
	private final int slot;
	public int index;
	/**
	 * Drops x and y, which Minecraft's Slot keeps for drawing.
	 */
	public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }
	public void setByPlayer(ItemStack stack) { set(stack); }
	public void setChanged() { container.setChanged(); }
	public void onTake(Player player, ItemStack stack) { setChanged(); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public boolean mayPickup(Player player) { return true; }
	public boolean isActive() { return true; }
}
