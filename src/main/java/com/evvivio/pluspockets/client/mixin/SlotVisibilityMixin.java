/*
 * Makes Slot.isActive return false for the player's main inventory slots while the inventory
 * screen shows a pocket page above 0, leaving other slots unchanged.
 */
package com.evvivio.pluspockets.client.mixin;

import com.evvivio.pluspockets.client.PocketScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Deactivates the main inventory slots of the player's inventory menu while a pocket page is shown. */
@Mixin(Slot.class)
public class SlotVisibilityMixin {
	@Inject(method = "isActive", at = @At("HEAD"), cancellable = true)
	private void pluspockets$page(CallbackInfoReturnable<Boolean> cir) {
		Minecraft mc = Minecraft.getInstance();
		Slot slot = (Slot) (Object) this;
		// Indices 9 to 35 cover the main inventory rows, and the identity check requires the
		// inventory menu's slot at that position to be this same Slot.
		if (mc.player != null && slot.container == mc.player.getInventory()
				&& mc.screen instanceof InventoryScreen screen && PocketScreen.page(screen) > 0
				&& slot.index >= 9 && slot.index < 36 && mc.player.inventoryMenu.slots.get(slot.index) == slot) {
			// Cancelling at HEAD skips the normal isActive check.
			cir.setReturnValue(false);
		}
	}
}
