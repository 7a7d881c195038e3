/*
 * On the server, once a dying player's equipment has dropped, every pocket is emptied and its
 * stacks are dropped, unless keepInventory is on, in which case the pockets are left untouched.
 * Stacks carrying the prevent-equipment-drop effect are removed from the pocket but not dropped.
 */
package com.evvivio.pluspockets.mixin;

import com.evvivio.pluspockets.PlusPockets;
import com.evvivio.pluspockets.PocketData;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Empty the pockets on death and drop their items unless keepInventory is on. */
@Mixin(Player.class)
public abstract class PlayerMixin {
	@Inject(method = "dropEquipment", at = @At("TAIL"))
	private void pluspockets$death(CallbackInfo ci) {
		Player player = (Player) (Object) this;
		if (player.level().isClientSide || player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
			return;
		}
		PocketData data = player.getData(PlusPockets.POCKETS);
		for (int i = 0; i < PocketData.CAPACITY; i++) {
			// set returns the previous stack, so each slot is cleared even when its item is then
			// discarded.
			ItemStack stack = data.items.set(i, ItemStack.EMPTY);
			if (!stack.isEmpty()
					&& !EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) {
				// Drops the stack scattered around the player rather than thrown in one direction.
				player.drop(stack, true, false);
			}
		}
	}
}
