// Stand-in for Minecraft's menu types.
package net.minecraft.world.inventory;

public class MenuType<T> {}
