// Stand-in for Minecraft's game rules.
package net.minecraft.world.level;

import java.util.*;

public class GameRules extends HashMap<String, Boolean> {
	public static final String RULE_KEEPINVENTORY = "keepInventory";
	public boolean getBoolean(String rule) { return getOrDefault(rule, false); }
}
