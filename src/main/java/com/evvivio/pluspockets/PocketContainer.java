package com.evvivio.pluspockets;

import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * {@link net.minecraft.world.Container} view over one player's pocket attachment.
 * <p>
 * Every call re-reads {@code owner.getData(POCKETS)}, so a replaced attachment is picked up without
 * invalidating this wrapper. {@code setChanged} is a no-op.
 */
public final class PocketContainer implements Container {
    public final Player owner;
    public PocketContainer(Player owner) { this.owner = owner; }
    public PocketData data() { return owner.getData(PlusPockets.POCKETS); }
    public int getContainerSize() { return PocketData.CAPACITY; }
    public boolean isEmpty() { return data().items.stream().allMatch(ItemStack::isEmpty); }
    public ItemStack getItem(int slot) { return data().items.get(slot); }
    public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(data().items, slot, count); }
    public ItemStack removeItemNoUpdate(int slot) { return data().items.set(slot, ItemStack.EMPTY); }
    public void setItem(int slot, ItemStack stack) { data().items.set(slot, stack); }
    public void setChanged() {}
    public boolean stillValid(Player player) { return player == owner; }
    public void clearContent() { for (int i = 0; i < PocketData.CAPACITY; i++) data().items.set(i, ItemStack.EMPTY); }
}
