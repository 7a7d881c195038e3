/*
 * Callers use unlock, setRows, reconcile and dump, and each ends with sync, which pushes the
 * attachment and menu to the client and checks the two row advancements. Login, respawn and
 * dimension change all run reconcile. reconcile reapplies the stored row count, so a lowered row
 * cap empties the slots that are no longer unlocked. The operator command exposes reading, setting
 * and dumping rows.
 */
package com.evvivio.pluspockets;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Server authority for changes that alter pocket rows or their contents.
 *
 * <p>Clients may request an unlock, but the server revalidates every predicate before incrementing
 * the row, debiting experience, syncing the attachment, and granting advancements. Row lowering is handled as
 * a reconciliation step: overflowed items first try to enter the player inventory and any
 * remaining stack is dropped so the persistent item list never holds items beyond the unlocked rows.</p>
 */
@EventBusSubscriber(modid = PlusPockets.ID)
public final class PocketService {
    public static boolean unlock(ServerPlayer p, int expectedRows) {
        PocketData d = p.getData(PlusPockets.POCKETS);
        // The player must be alive, not spectating and have no other container open. The request
        // must match the current row count, and that count must be below the configured cap.
        if (!p.isAlive() || p.isSpectator() || p.containerMenu != p.inventoryMenu || expectedRows != d.rows || d.rows >= PocketConfig.MAX.get()) return false;
        // Creative players can unlock only when creativeUnlocksFree is enabled.
        if (p.isCreative() && !PocketConfig.CREATIVE.get()) return false;
        // The price is indexed by the current row count. For example, with the default costs and
        // two rows, cost(2) is 10 levels.
        int price = p.isCreative() ? 0 : PocketConfig.cost(d.rows);
        if (p.experienceLevel < price) return false;
        // A negative argument debits the levels. This happens only after the level check above has
        // passed.
        p.giveExperienceLevels(-price);
        d.rows++;
        // Runs after the increment so the client receives the new row and the advancement check
        // sees the updated count.
        sync(p);
        p.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.15F, 1.2F);
        return true;
    }
    /**
     * Sends the attachment and then flushes the inventory menu's slot changes.
     */
    public static void sync(ServerPlayer p) {
        p.syncData(PlusPockets.POCKETS);
        p.inventoryMenu.broadcastChanges();
        int rows = p.getData(PlusPockets.POCKETS).rows;
        if (rows >= 1) award(p, "first_row");
        // all_rows needs exactly 10 rows, so a cap set below 10 never grants it.
        if (rows == 10) award(p, "all_rows");
    }
    private static void award(ServerPlayer p, String name) {
        AdvancementHolder advancement = p.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath(PlusPockets.ID, name));
        // An advancement that is not loaded is skipped silently. Otherwise its "unlock" criterion
        // is awarded.
        if (advancement != null) p.getAdvancements().award(advancement, "unlock");
    }
    public static void setRows(ServerPlayer p, int rows) {
        // Clamps to the configured cap. For example, with a cap of 4 a request for 6 stores 4, and
        // the loop below clears slots 36 to 89.
        PocketData d = p.getData(PlusPockets.POCKETS); d.rows = Math.clamp(rows, 0, PocketConfig.MAX.get());
        for (int i = d.rows * 9; i < PocketData.CAPACITY; i++) {
            ItemStack stack = d.items.set(i, ItemStack.EMPTY);
            // Removes the stack from the slot first, then offers it to the main inventory. The
            // second isEmpty check relies on insert shrinking the stack it was given; whatever is
            // left is dropped at the player.
            if (!stack.isEmpty()) { PocketTransfer.insert(p.getInventory(), stack); if (!stack.isEmpty()) p.drop(stack, false); }
        }
        sync(p);
    }
    /**
     * Leaves the row count unchanged unless the cap has dropped, but always evicts anything stored
     * in slots above the unlocked rows.
     */
    public static void reconcile(ServerPlayer p) { setRows(p, p.getData(PlusPockets.POCKETS).rows); }
    /**
     * Drops every stored stack whatever the row count and leaves the rows as they are.
     */
    public static void dump(ServerPlayer p) { PocketData d = p.getData(PlusPockets.POCKETS); for(int i=0;i<PocketData.CAPACITY;i++){ ItemStack s=d.items.set(i,ItemStack.EMPTY); if(!s.isEmpty()) p.drop(s,false);} sync(p); }
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent e) { if (e.getEntity() instanceof ServerPlayer p) reconcile(p); }
    @SubscribeEvent public static void respawn(PlayerEvent.PlayerRespawnEvent e) { if (e.getEntity() instanceof ServerPlayer p) reconcile(p); }
    @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) { if (e.getEntity() instanceof ServerPlayer p) reconcile(p); }
    @SubscribeEvent public static void commands(RegisterCommandsEvent event) {
        // Requires permission level 2. "get" returns the row count as the command result. "set"
        // reports the row count read back after clamping, which can be lower than the requested
        // value.
        event.getDispatcher().register(Commands.literal(PlusPockets.ID).requires(s -> s.hasPermission(2))
            .then(Commands.literal("get").then(Commands.argument("player", EntityArgument.player()).executes(c -> { ServerPlayer p = EntityArgument.getPlayer(c, "player"); int rows = p.getData(PlusPockets.POCKETS).rows; c.getSource().sendSuccess(() -> Component.translatable("commands.pluspockets.get", p.getDisplayName(), rows), false); return rows; })))
            .then(Commands.literal("set").then(Commands.argument("player", EntityArgument.player()).then(Commands.argument("rows", IntegerArgumentType.integer(0, 10)).executes(c -> { ServerPlayer p = EntityArgument.getPlayer(c, "player"); setRows(p, IntegerArgumentType.getInteger(c, "rows")); c.getSource().sendSuccess(() -> Component.translatable("commands.pluspockets.set", p.getDisplayName(), p.getData(PlusPockets.POCKETS).rows), true); return 1; }))))
            .then(Commands.literal("dump").then(Commands.argument("player", EntityArgument.player()).executes(c -> { ServerPlayer p = EntityArgument.getPlayer(c, "player"); dump(p); c.getSource().sendSuccess(() -> Component.translatable("commands.pluspockets.dump", p.getDisplayName()), true); return 1; }))));
    }
}
