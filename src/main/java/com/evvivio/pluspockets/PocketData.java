/*
 * Holds one player's pocket state: the unlocked row count and a fixed list of ninety stacks. The
 * codec persists only those two fields.
 */
package com.evvivio.pluspockets;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class PocketData {
    /**
     * Ten rows of nine slots. Slots from rows*9 upward are locked.
     */
    public static final int CAPACITY = 9 * 10;
    /**
     * maximum, costs and creativeFree are not encoded, so a decoded instance keeps their field
     * defaults.
     */
    public static final Codec<PocketData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.intRange(0, 10).fieldOf("rows").forGetter(p -> p.rows),
            ItemStack.OPTIONAL_CODEC.listOf().fieldOf("items").forGetter(p -> p.items)
    ).apply(i, PocketData::new));
    public int rows;
    public final List<ItemStack> items;
    public int maximum = 10;
    public int[] costs = {5, 8, 10, 12, 15, 18, 20, 23, 26, 30};
    public boolean creativeFree;
    /**
     * Starts with zero rows and ninety empty stacks in a mutable list, so slots can be replaced
     * with set.
     */
    public PocketData() { this(0, new ArrayList<>(Collections.nCopies(CAPACITY, ItemStack.EMPTY))); }
    private PocketData(int rows, List<ItemStack> items) {
        // A decoded item list must hold exactly ninety entries. Otherwise construction fails
        // rather than dropping or padding stacks.
        if (items.size() != CAPACITY) throw new IllegalArgumentException("Expected %d pocket slots; refusing to truncate saved items".formatted(CAPACITY));
        this.rows = rows;
        // Copies into an ArrayList so the slot list stays mutable whatever list the codec
        // supplied.
        this.items = new ArrayList<>(items);
    }
}
