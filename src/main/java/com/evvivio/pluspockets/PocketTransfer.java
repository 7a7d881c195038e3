package com.evvivio.pluspockets;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Moves a stack into a player's inventory and unlocked pocket rows.
 *
 * <p>Compatible existing stacks are filled first (main inventory, offhand, then pockets), followed by
 * empty main inventory slots and finally empty pocket slots. The incoming stack shrinks by what was
 * moved; the result tells whether anything moved.</p>
 */
public final class PocketTransfer {
    public static boolean insert(Inventory inventory, ItemStack incoming) {
        if (incoming.isEmpty()) return false; int before = incoming.getCount(); PocketData data = inventory.player.getData(PlusPockets.POCKETS);
        for (int i=0;i<36 && !incoming.isEmpty();i++) merge(inventory.getItem(i), incoming, inventory.getMaxStackSize());
        merge(inventory.offhand.getFirst(), incoming, inventory.getMaxStackSize());
        for (int i=0;i<data.rows*9 && !incoming.isEmpty();i++) merge(data.items.get(i), incoming, 64);
        for (int i=0;i<36 && !incoming.isEmpty();i++) if (inventory.getItem(i).isEmpty()) inventory.setItem(i, incoming.split(Math.min(incoming.getMaxStackSize(), inventory.getMaxStackSize())));
        for (int i=0;i<data.rows*9 && !incoming.isEmpty();i++) if (data.items.get(i).isEmpty()) data.items.set(i, incoming.split(Math.min(incoming.getMaxStackSize(), 64)));
        if (before != incoming.getCount()) inventory.setChanged(); return before != incoming.getCount();
    }

    private static void merge(ItemStack target, ItemStack incoming, int limit) {
        if (target.isEmpty() || incoming.isEmpty() || !ItemStack.isSameItemSameComponents(target, incoming)) return;
        int amount = Math.min(incoming.getCount(), Math.min(limit, target.getMaxStackSize()) - target.getCount());
        if (amount > 0) { target.grow(amount); incoming.shrink(amount); target.setPopTime(5); }
    }
}
