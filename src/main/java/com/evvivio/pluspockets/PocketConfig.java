/*
 * Declares the server config spec: the row cap, whether creative unlocks are free, and the per-row
 * level costs. The cost lookup reads the configured list and falls back to the built-in defaults
 * when the list is shorter.
 */
package com.evvivio.pluspockets;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class PocketConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.IntValue MAX = BUILDER.defineInRange("maximumRows", 10, 0, 10);
    public static final ModConfigSpec.BooleanValue CREATIVE = BUILDER.define("creativeUnlocksFree", false);
    /**
     * Each entry must be an Integer from 0 to 100000. The list may hold fewer than ten entries.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends Integer>> COSTS = BUILDER.defineList("levelCosts", List.of(5, 8, 10, 12, 15, 18, 20, 23, 26, 30), o -> o instanceof Integer n && n >= 0 && n <= 100_000);
    public static final ModConfigSpec SPEC = BUILDER.build();
    /**
     * Takes the index of the row about to be unlocked. With a three-entry list, cost(5) reads the
     * default array and returns 18. The fallback only has indices 0 to 9.
     */
    public static int cost(int row) { List<? extends Integer> list = COSTS.get(); return row < list.size() ? list.get(row) : new PocketData().costs[row]; }
}
