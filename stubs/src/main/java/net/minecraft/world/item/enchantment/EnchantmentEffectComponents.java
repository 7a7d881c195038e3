// Stand-in for Minecraft's enchantment effect kinds.
package net.minecraft.world.item.enchantment;

public class EnchantmentEffectComponents { public static final String PREVENT_EQUIPMENT_DROP = "minecraft:prevent_equipment_drop"; }
