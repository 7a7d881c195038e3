// Stand-in for Minecraft's container of item slots.
package net.minecraft.world;

import net.minecraft.world.item.*;

public interface Container {
	int getContainerSize();
	ItemStack getItem(int slot);
	ItemStack removeItem(int slot, int count);
	void setItem(int slot, ItemStack stack);
	void setChanged();
	default int getMaxStackSize() { return 99; }
}
