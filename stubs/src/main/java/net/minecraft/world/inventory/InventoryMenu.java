// Stand-in for Minecraft's player inventory menu: 0 result, 1-4 crafting, 5-8 armour, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class InventoryMenu extends AbstractContainerMenu {
	public final Player owner;
	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		this.owner = owner;
		Inventory crafting = new Inventory(owner);
		for (int i = 0; i < 46; i++) addSlot(i < 5 ? new Slot(crafting, i, 0, 0) : new Slot(inventory, i < 9 ? 44 - i : i < 36 ? i : i < 45 ? i - 36 : 40, 0, 0));
	}
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = slots.get(index);
		ItemStack stack = slot.getItem(), copy = stack.copy();
		// Only main and hotbar slots move in this stub, and other slots give EMPTY, unlike
		// Minecraft, which also handles them.
		if (!(index >= 9 && index < 36 ? moveItemStackTo(stack, 36, 45, false) : index >= 36 && index < 45 && moveItemStackTo(stack, 9, 36, false))) return ItemStack.EMPTY;
		slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
		return copy;
	}
	public void broadcastChanges() { if (owner instanceof ServerPlayer p) for (Slot slot : slots) p.client.inventoryMenu.slots.get(slot.index).set(slot.getItem().copy()); }
}
