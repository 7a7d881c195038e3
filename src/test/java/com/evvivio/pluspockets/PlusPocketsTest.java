/*
 * Drives the mod end to end through the Example host, with a fresh server and the player Dev for
 * each test. The tests act as the game would: they post screen events, send the unlock payload,
 * move items through menu slots, die, respawn, change dimension, rejoin and run commands, then
 * assert on slot counts, synced client data, heard sounds, drops and awarded advancements. The
 * helpers keep this short: rows sets the row count by command, unlocks sends an Unlock payload,
 * and click and render post mouse and render events against one shared inventory screen.
 */
package com.evvivio.pluspockets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player.GameType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class PlusPocketsTest extends Example {
    PlusPocketsTest() { super("Dev"); }
    final List<Slot> slots = player.inventoryMenu.slots;
    /**
     * At width 300, under the 379 that getGuiLeft needs to shift the menu, an open recipe book
     * still leaves the left edge at (300 - 176) / 2 = 62.
     */
    final InventoryScreen screen = new InventoryScreen(300, 240);

    PocketData data() { return player.getData(PlusPockets.POCKETS); }
    void rows(int rows) { run("pluspockets set Dev " + rows, 4); }
    ItemStack stone(int count) { return new ItemStack("minecraft:stone", count); }
    int count(int slot) { return slots.get(slot).getItem().getCount(); }
    /**
     * True only when the newest heard sound is the level-up; removing it keeps a later call from
     * seeing the same sound.
     */
    boolean unlocks(int rows) { PacketDistributor.sendToServer(new PocketNetwork.Unlock(rows)); return player.heard.removeLast() == SoundEvents.PLAYER_LEVELUP; }
    /**
     * x and y are relative to the menu corner: 62 from the left as above, and (240 - 166) / 2 = 37
     * from the top.
     */
    boolean click(int x, int y) { return gameBus.post(new ScreenEvent.MouseButtonPressed.Pre(screen, 62 + x, 37 + y, 0)).isCanceled(); }
    String render() { GuiGraphics g = new GuiGraphics(); gameBus.post(new ScreenEvent.Render.Post(screen, g, 100, 125)); return String.join("\n", g.drawn); }

    @Test void load() {
        // The 46 player menu slots come first, then 90 more; the commands test uses pocket item 89
        // after setting ten rows, so ten rows of nine fill them.
        assertEquals(46 + 90, slots.size());
    }

    @Test void unlockFromThePocketPage() {
        player.giveExperienceLevels(12);
        gameBus.post(new ScreenEvent.Init.Post(Minecraft.getInstance().screen = screen));
        assertTrue(render().contains("backward 190 103 9x13 alpha 0.3") && click(165, 70));
        assertTrue(render().contains("2/2 201 106 #404040\nfill 69 120 231 138 #99000000") && render().contains("#80FF20\ntooltip Click"));
        List<Slot> client = player.client.inventoryMenu.slots;
        // Before the click, client slot 9 is hidden; afterwards 46, the first added slot, shows,
        // while 55, nine further on, stays hidden with one row unlocked.
        assertTrue(!client.get(9).isActive() && click(50, 90) && client.get(46).isActive() && !client.get(55).isActive());
        // Rows at 1 on both sides and level 7 left from the 12 given mean the first row cost 5.
        assertEquals(List.of(1, 1, 7), List.of(data().rows, player.client.getData(PlusPockets.POCKETS).rows, player.client.experienceLevel));
        assertTrue(server.awarded.contains("Dev pluspockets:first_row"));
        screen.getRecipeBookComponent().visible = true;
        // With the recipe book open, nothing is drawn and the same click is no longer consumed.
        assertTrue(render().isEmpty() && !click(165, 70));
    }

    @Test void unlockRules() {
        player.giveExperienceLevels(4);
        // Four levels are too few for the first row, which costs 5.
        assertFalse(unlocks(0));
        player.giveExperienceLevels(99);
        // Refused although the levels now suffice, while the player still has no rows.
        assertFalse(unlocks(1));
        player.containerMenu = null;
        assertFalse(unlocks(0));
        player.containerMenu = player.inventoryMenu;
        player.setGameMode(GameType.SPECTATOR);
        assertFalse(unlocks(0));
        player.setGameMode(GameType.CREATIVE);
        assertFalse(unlocks(0));
        PocketConfig.CREATIVE.set(true);
        PocketConfig.MAX.set(1);
        // The level stays at 4 + 99 = 103, so this creative unlock took no levels; with MAX at 1
        // the next row is refused.
        assertTrue(unlocks(0) && player.experienceLevel == 103 && !unlocks(1));
    }

    @Test void pocketSlotsAndShiftClick() {
        rows(1);
        assertFalse(slots.get(55).mayPlace(stone(1)) || slots.get(55).mayPickup(player));
        slots.get(46).set(stone(5));
        assertEquals(5, player.inventoryMenu.quickMoveStack(player, 46).getCount());
        for (int i = 0; i < 45; i++) if (i != 9) slots.get(i).set(new ItemStack("minecraft:dirt", 64));
        slots.get(9).getItem().grow(35);
        data().items.set(3, stone(60));
        player.inventoryMenu.quickMoveStack(player, 9);
        // Slot 9 held the 5 stone moved out of 46 plus 35, so 40: 4 top up the 60 in pocket item 3
        // (slot 49) to 64, the other 36 fill the empty slot 46, and slot 9 ends empty.
        assertEquals(List.of(36, 64, 0), List.of(count(46), count(49), count(9)));
    }

    @Test void deathAndSaving() {
        rows(2);
        ItemStack cursed = stone(1);
        cursed.enchantments.add("minecraft:vanishing_curse");
        data().items.set(0, stone(5));
        data().items.set(1, cursed);
        player.die();
        // Set only after the first death, so that death drops items and the second one keeps them.
        player.level().getGameRules().put("keepInventory", true);
        ServerPlayer respawned = server.respawn(player);
        respawned.getData(PlusPockets.POCKETS).items.set(17, stone(3));
        respawned.die();
        server.leave(respawned);
        PocketData back = server.join("Dev").getData(PlusPockets.POCKETS);
        // Only the 5 stone was dropped: the cursed stack vanished on the first death, and item 17
        // came through the second death, leaving and rejoining, with both rows kept.
        assertEquals(List.of(2, 3, List.of(5)), List.of(back.rows, back.items.get(17).getCount(), player.level().drops.stream().map(ItemStack::getCount).toList()));
        assertThrows(IllegalArgumentException.class, () -> PocketData.CODEC.decode(Map.of("rows", 1, "items", List.of())));
    }

    @Test void commands() {
        assertEquals("Dev has 0 pocket rows", run("/pluspockets get Dev", 4));
        // Permission 2 is enough for set, and 10 rows are accepted.
        assertEquals("Set the pocket rows of Dev to 10", run("pluspockets set Dev 10", 2));
        data().items.set(89, stone(5));
        assertEquals("Dropped the pocket items of Dev", run("pluspockets dump Dev", 4));
        assertTrue(server.awarded.contains("Dev pluspockets:all_rows") && player.level().drops.getFirst().getCount() == 5);
        // At permission 1 the command is not found at all, so the dispatcher's syntax message
        // comes back.
        assertEquals("Unknown or incomplete command", run("pluspockets get Dev", 1));
    }

    @Test void configReloadTransferOrderAndReconcile() {
        rows(2);
        for (int i = 9; i < 46; i++) slots.get(i).set(i == 45 ? stone(63) : new ItemStack("minecraft:dirt", 64));
        slots.get(35).set(ItemStack.EMPTY);
        data().items.set(0, stone(63));
        data().items.set(9, stone(70));
        PocketConfig.MAX.set(1);
        PocketConfig.COSTS.set(List.of(7));
        modBus.post(new ModConfigEvent.Reloading(container.configs.getFirst()));
        PocketData synced = player.client.getData(PlusPockets.POCKETS);
        // The 70 stone of the cut second row go out in order: 1 tops up slot 45, 1 tops up pocket
        // item 0 in slot 46, 64 fill the emptied slot 35, and the last 4 land in slot 47 of the
        // remaining row.
        assertEquals(List.of(64, 64, 64, 4, 1, 7, 8), List.of(count(45), count(46), count(35), count(47), synced.maximum, synced.costs[0], synced.costs[1]));
        PocketConfig.MAX.set(0);
        player.changeDimension(new Level(false));
        data().rows = 1;
        int respawned = server.respawn(player).getData(PlusPockets.POCKETS).rows;
        server.leave(player);
        // With MAX at 0, the row set by hand is cut back to 0, and the 64 and 4 stone left in
        // pocket items 0 and 1 end up as the only drops, since slots 9 to 45 are full.
        assertEquals(List.of(List.of(64, 4), 0, 0), List.of(player.level().drops.stream().map(ItemStack::getCount).toList(), respawned, server.join("Dev").getData(PlusPockets.POCKETS).rows));
    }
}
