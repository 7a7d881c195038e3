// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.item.*;

public class Level {
	public final boolean isClientSide;
	public final List<ItemStack> drops = new ArrayList<>();
	private final GameRules rules = new GameRules();
	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public GameRules getGameRules() { return rules; }
}
