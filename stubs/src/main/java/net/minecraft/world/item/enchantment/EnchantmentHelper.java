// Stand-in for Minecraft's enchantment lookups (the Curse of Vanishing only).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.*;

public class EnchantmentHelper {
	public static boolean has(ItemStack stack, String effect) { return effect.equals(EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP) && stack.enchantments.contains("minecraft:vanishing_curse"); }
}
