package com.evvivio.pluspockets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.evvivio.pluspockets.client.PageLayout;
import com.evvivio.pluspockets.client.PocketScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player.GameType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class PlusPocketsTest {
    final Example example = new Example("Dev");
    final ServerPlayer player = example.player;
    final Inventory inventory = player.getInventory();
    final List<Slot> slots = player.inventoryMenu.slots, clientSlots = player.client.inventoryMenu.slots;
    final InventoryScreen screen = new InventoryScreen(300, 240);

    PocketData data() { return player.getData(PlusPockets.POCKETS); }
    ItemStack stack(String id, int count) { return new ItemStack("minecraft:" + id, count); }
    boolean click(int x, int y) { return example.gameBus.post(new ScreenEvent.MouseButtonPressed.Pre(screen, 62 + x, 37 + y, 0)).isCanceled(); }
    List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        example.gameBus.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY));
        return graphics.drawn;
    }
    void open() { Minecraft.getInstance().screen = screen; example.gameBus.post(new ScreenEvent.Init.Post(screen)); }

    @Test void loadRegistersAttachmentPayloadConfigAndMixins() {
        assertSame(PlusPockets.POCKETS.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("pluspockets", "pockets")));
        assertTrue(PacketDistributor.SERVERBOUND.containsKey(PocketNetwork.Unlock.TYPE.id()));
        assertEquals(List.of(new ModConfig(ModConfig.Type.SERVER, PocketConfig.SPEC)), example.container.configs);
        assertEquals(46 + 90, slots.size());
    }

    @Test void clickOnTheUnlockRowBuysTheRowAndSyncsTheClient() {
        player.giveExperienceLevels(12);
        open();
        assertTrue(click(165, 70));
        assertTrue(click(50, 90));
        assertEquals(1, data().rows);
        assertEquals(7, player.client.experienceLevel);
        assertEquals(1, player.client.getData(PlusPockets.POCKETS).rows);
        assertEquals(SoundEvents.PLAYER_LEVELUP, player.heard.getLast());
        assertTrue(example.server.awarded.contains("Dev pluspockets:first_row"));
    }

    void assertRefused(int expectedRows) {
        int rows = data().rows, levels = player.experienceLevel;
        PacketDistributor.sendToServer(new PocketNetwork.Unlock(expectedRows));
        assertEquals(List.of(rows, levels, SoundEvents.UI_BUTTON_CLICK), List.of(data().rows, player.experienceLevel, player.heard.removeLast()));
    }

    @Test void unlockRulesCostsAndSync() {
        player.giveExperienceLevels(4);
        assertRefused(0);
        player.giveExperienceLevels(200);
        assertRefused(1);
        player.containerMenu = new InventoryMenu(inventory, true, player);
        assertRefused(0);
        player.containerMenu = player.inventoryMenu;
        player.setGameMode(GameType.SPECTATOR);
        assertRefused(0);
        player.setGameMode(GameType.CREATIVE);
        assertRefused(0);
        PocketConfig.CREATIVE.set(true);
        PacketDistributor.sendToServer(new PocketNetwork.Unlock(0));
        assertEquals(204, player.experienceLevel);
        player.setGameMode(GameType.SURVIVAL);
        PocketConfig.COSTS.set(List.of(5, 7));
        PacketDistributor.sendToServer(new PocketNetwork.Unlock(1));
        assertEquals(197, player.experienceLevel);
        PocketData client = player.client.getData(PlusPockets.POCKETS);
        assertTrue(client.rows == 2 && client.creativeFree);
        assertArrayEquals(new int[] {5, 7, 10, 12, 15, 18, 20, 23, 26, 30}, client.costs);
        PocketConfig.MAX.set(2);
        assertRefused(2);
        PocketConfig.MAX.set(10);
        data().rows = 9;
        PacketDistributor.sendToServer(new PocketNetwork.Unlock(9));
        assertTrue(example.server.awarded.contains("Dev pluspockets:all_rows"));
        assertRefused(10);
        data().rows = 3;
        player.die();
        assertRefused(3);
        assertFalse(new PocketSync().sendToPlayer(player, example.server.join("Alex")));
    }

    @Test void pagesAreDrawnFlippedAndShowTheirRows() {
        example.run("pluspockets set Dev 4", 4);
        open();
        assertEquals(List.of("sprite minecraft:recipe_book/page_backward 190 103 9x13 alpha 0.3", "sprite minecraft:recipe_book/page_forward 222 103 9x13 alpha 1.0",
                "text 1/3 201 106 #404040", "tooltip Pocket pages 195 110"), render(195, 110));
        assertTrue(clientSlots.get(9).isActive() && !clientSlots.get(46).isActive());
        int sounds = Minecraft.getInstance().getSoundManager().played.size();
        assertTrue(click(165, 70));
        assertFalse(clientSlots.get(9).isActive() || clientSlots.get(46 + 27).isActive());
        assertTrue(clientSlots.get(46).isActive());
        assertTrue(click(165, 70) && click(165, 70));
        assertEquals(List.of(2, sounds + 2), List.of(PocketScreen.page(screen), Minecraft.getInstance().getSoundManager().played.size()));
        assertFalse(click(10, 10));
        assertEquals(List.of("fill 69 138 231 156 #99000000", "sprite minecraft:container/cartography_table/locked 106 141 12x12 alpha 1.0",
                "text 15 levels 137 143 #FF5555", "tooltip Click to unlock this row for 15 levels 100 145", "fill 69 156 231 174 #FFC6C6C6"), render(100, 145).subList(3, 8));
        player.giveExperienceLevels(15);
        assertTrue(render(0, 0).contains("text 15 levels 137 143 #80FF20"));
        example.run("pluspockets set Dev 5", 4);
        assertTrue(render(0, 0).stream().anyMatch(line -> line.matches("fill \\d+ 138 \\d+ 156 #55FFFFFF")));
        screen.getRecipeBookComponent().visible = true;
        assertEquals(List.of(), render(0, 0));
        assertFalse(click(165, 70));
        assertEquals(List.of(2, 2, 3, 5, 5, 2, 1), List.of(PageLayout.pages(0, 10), PageLayout.pages(2, 10), PageLayout.pages(3, 10),
                PageLayout.pages(9, 10), PageLayout.pages(10, 10), PageLayout.pages(3, 3), PageLayout.pages(0, 0)));
    }

    @Test void onlyUnlockedPocketSlotsHoldItemsAndShiftClickUsesThem() {
        example.run("pluspockets set Dev 1", 4);
        assertFalse(slots.get(46 + 9).mayPlace(stack("stone", 1)) || slots.get(46 + 9).mayPickup(player));
        slots.get(46).set(stack("stone", 5));
        assertEquals(5, player.inventoryMenu.quickMoveStack(player, 46).getCount());
        assertEquals(5, inventory.getItem(9).getCount());
        for (int i = 0; i < 36; i++) if (i != 9) inventory.setItem(i, stack("dirt", 64));
        inventory.getItem(9).grow(35);
        data().items.set(3, stack("stone", 60));
        player.inventoryMenu.quickMoveStack(player, 9);
        assertEquals(List.of(36, 64), List.of(data().items.get(0).getCount(), data().items.get(3).getCount()));
        assertTrue(inventory.getItem(9).isEmpty());
    }

    @Test void deathDropsPocketItemsUnlessKeptAndSavingKeepsThem() {
        example.run("pluspockets set Dev 2", 4);
        ItemStack cursed = stack("diamond_sword", 1);
        cursed.enchantments.add("minecraft:vanishing_curse");
        data().items.set(0, stack("stone", 5));
        data().items.set(1, cursed);
        player.die();
        assertEquals(List.of("minecraft:stone"), player.level().drops.stream().map(s -> s.id).toList());
        ServerPlayer respawned = example.server.respawn(player);
        assertEquals(2, respawned.client.getData(PlusPockets.POCKETS).rows);
        respawned.level().getGameRules().put(GameRules.RULE_KEEPINVENTORY, true);
        respawned.getData(PlusPockets.POCKETS).items.set(17, stack("ender_pearl", 16));
        respawned.die();
        example.server.leave(example.server.respawn(respawned));
        PocketData back = example.server.join("Dev").getData(PlusPockets.POCKETS);
        assertEquals(List.of(2, "minecraft:ender_pearl", 16), List.of(back.rows, back.items.get(17).id, back.items.get(17).getCount()));
        assertThrows(IllegalArgumentException.class, () -> PocketData.CODEC.decode(Map.of("rows", 1, "items", List.of())));
    }

    @Test void adminCommandsGetSetAndDump() {
        assertEquals("Dev has 0 pocket rows", example.run("/pluspockets get Dev", 4));
        assertEquals("Set the pocket rows of Dev to 2", example.run("pluspockets set Dev 2", 2));
        data().items.set(9, stack("stone", 5));
        data().items.set(0, stack("dirt", 7));
        for (int i = 1; i < 36; i++) inventory.setItem(i, stack("dirt", 64));
        example.run("pluspockets set Dev 1", 4);
        assertEquals(5, inventory.getItem(0).getCount());
        data().items.set(1, stack("stone", 2));
        assertEquals("Dropped the pocket items of Dev", example.run("pluspockets dump Dev", 4));
        assertEquals(List.of(7, 2), player.level().drops.stream().map(ItemStack::getCount).toList());
        assertEquals("Unknown or incomplete command", example.run("pluspockets get Dev", 1));
        assertEquals("No player was found", example.run("pluspockets get Nobody", 4));
        assertEquals("Integer must not be more than 10, found 11", example.run("pluspockets set Dev 11", 4));
        assertEquals("Unknown or incomplete command", example.run("pluspockets set Dev", 4));
    }

    @Test void transferFillsMatchingStacksFirstThenEmptySlots() {
        example.run("pluspockets set Dev 1", 4);
        for (int i = 0; i < 36; i++) inventory.setItem(i, stack(i == 20 ? "stone" : "dirt", i == 20 ? 60 : 64));
        inventory.setItem(35, ItemStack.EMPTY);
        inventory.setItem(40, stack("stone", 62));
        data().items.set(4, stack("stone", 63));
        ItemStack incoming = stack("stone", 140);
        assertTrue(PocketTransfer.insert(inventory, incoming) && incoming.isEmpty());
        assertEquals(List.of(64, 64, 64, 64, 64, 5), List.of(inventory.getItem(20).getCount(), inventory.getItem(40).getCount(), data().items.get(4).getCount(),
                inventory.getItem(35).getCount(), data().items.get(0).getCount(), data().items.get(1).getCount()));
    }

    @Test void configReloadAndJoinsReconcileRows() {
        example.run("pluspockets set Dev 5", 4);
        data().items.set(40, stack("stone", 5));
        PocketConfig.MAX.set(3);
        example.modBus.post(new ModConfigEvent.Reloading(example.container.configs.getFirst()));
        assertEquals(List.of(3, 5, 3), List.of(data().rows, inventory.getItem(0).getCount(), player.client.getData(PlusPockets.POCKETS).maximum));
        PocketConfig.MAX.set(2);
        player.changeDimension(new Level(false));
        assertEquals(2, data().rows);
        PocketConfig.MAX.set(1);
        assertEquals(1, example.server.respawn(player).getData(PlusPockets.POCKETS).rows);
        PocketConfig.MAX.set(0);
        example.server.leave(player);
        assertEquals(0, example.server.join("Dev").getData(PlusPockets.POCKETS).rows);
    }
}
