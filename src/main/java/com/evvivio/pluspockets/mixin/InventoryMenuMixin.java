/*
 * Extends the player inventory menu with pocket slots and shift-click handling for them. After
 * construction it appends CAPACITY pocket slots after the vanilla slots, all backed by one
 * PocketContainer for the player. Shift-clicking a pocket is taken over before vanilla code and
 * moves items into slots 9 to 44, while shift-clicking those slots falls back to the pockets only
 * when vanilla moved nothing, filling matching stacks before empty pockets.
 */
package com.evvivio.pluspockets.mixin;

import com.evvivio.pluspockets.PocketContainer;
import com.evvivio.pluspockets.PocketData;
import com.evvivio.pluspockets.PocketSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Append pocket slots to the player inventory menu and route shift-clicks to and from them. */
@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin extends AbstractContainerMenu {
	protected InventoryMenuMixin(MenuType<?> type, int id) {
		super(type, id);
	}

	/**
	 * Injecting at the tail places the pocket slots after every vanilla slot, so vanilla indices
	 * stay unchanged.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void pluspockets$slots(Inventory inventory, boolean active, Player player, CallbackInfo ci) {
		PocketContainer container = new PocketContainer(player);
		for (int i = 0; i < PocketData.CAPACITY; i++) {
			addSlot(new PocketSlot(container, i));
		}
	}

	@Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
	private void pluspockets$from(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
		if (index < 0 || index >= slots.size()) {
			return;
		}
		Slot slot = slots.get(index);
		if (!(slot instanceof PocketSlot pocket)) {
			return;
		}
		// A pocket that cannot be taken from, or is empty, cancels with EMPTY so vanilla logic
		// never runs on pocket indices.
		if (!pocket.mayPickup(player) || !slot.hasItem()) {
			cir.setReturnValue(ItemStack.EMPTY);
			return;
		}
		ItemStack stack = slot.getItem(), copy = stack.copy();
		// moveItemStackTo shrinks stack in place; copy keeps the original for the return value.
		if (!moveItemStackTo(stack, 9, 45, false)) {
			cir.setReturnValue(ItemStack.EMPTY);
			return;
		}
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		slot.onTake(player, stack);
		cir.setReturnValue(copy);
	}

	@Inject(method = "quickMoveStack", at = @At("RETURN"), cancellable = true)
	private void pluspockets$fallback(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
		// Acts only for slots 9 to 44 and only when vanilla returned EMPTY, meaning it moved
		// nothing.
		if (index < 9 || index >= 45 || !cir.getReturnValue().isEmpty()) {
			return;
		}

		Slot source = slots.get(index);
		ItemStack stack = source.getItem();
		if (stack.isEmpty()) {
			return;
		}

		// Fill matching occupied pockets first, then empty ones
		ItemStack copy = stack.copy();
		// Pass 0 merges into occupied unlocked pockets, pass 1 into empty ones, each through a
		// one-slot range.
		for (int pass = 0; pass < 2; pass++) {
			boolean occupied = pass == 0;
			for (int i = 0; i < slots.size() && !stack.isEmpty(); i++) {
				if (slots.get(i) instanceof PocketSlot p && p.unlocked() && p.hasItem() == occupied) {
					moveItemStackTo(stack, i, i + 1, false);
				}
			}
		}

		// An unchanged count means no pocket took anything, so vanilla's EMPTY result stands.
		if (stack.getCount() == copy.getCount()) {
			return;
		}

		if (stack.isEmpty()) {
			source.setByPlayer(ItemStack.EMPTY);
		} else {
			source.setChanged();
		}

		source.onTake(player, stack);
		cir.setReturnValue(copy);
	}
}
