/*
 * A slot for one pocket index, laid out over the three inventory lines. It only accepts and gives
 * items inside the owner's unlocked rows. On the client it is also hidden unless the visibility
 * predicate passes.
 */
package com.evvivio.pluspockets;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class PocketSlot extends Slot {
    public final PocketContainer pockets; public final int pocketIndex;
    public PocketSlot(PocketContainer container, int index) {
        // x = 8 + column*18 and y = 84 + (row mod 3)*18. For example, index 31 is column 4, row 3,
        // and is placed at (80, 84).
        super(container, index, 8 + (index % 9) * 18, 84 + ((index / 9) % 3) * 18); pockets = container; pocketIndex = index;
    }
    /**
     * With 2 rows unlocked, indices 0 to 17 are usable.
     */
    public boolean unlocked() { return pocketIndex < pockets.data().rows * 9; }
    public boolean mayPlace(ItemStack stack) { return unlocked(); }
    public boolean mayPickup(Player player) { return unlocked(); }
    /**
     * On the server only the unlock check applies. The client additionally requires
     * PocketVisibility.active.
     */
    public boolean isActive() { return unlocked() && (!pockets.owner.level().isClientSide || PocketVisibility.active.test(this)); }
}
