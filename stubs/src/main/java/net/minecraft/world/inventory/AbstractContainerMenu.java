// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	protected AbstractContainerMenu(MenuType<?> type, int id) {}
	public abstract ItemStack quickMoveStack(Player player, int index);
	protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
	/**
	 * reverse is ignored in this stub, which always fills from start upward, unlike Minecraft,
	 * which goes from the end when it is set.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) for (int k = start; k < end && !stack.isEmpty(); k++) {
			Slot slot = slots.get(k); ItemStack target = slot.getItem();
			if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
				int amount = Math.min(stack.getCount(), target.getMaxStackSize() - target.getCount());
				if (amount > 0) { target.grow(amount); stack.shrink(amount); slot.setChanged(); moved = true; }
			} else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) { slot.setByPlayer(stack.split(stack.getMaxStackSize())); return true; }
		}
		return moved;
	}
}
