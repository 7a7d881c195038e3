package com.evvivio.pluspockets;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.attachment.AttachmentSyncHandler;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

/**
 * Syncs pocket state to the owning player only.
 *
 * <p>The payload carries the unlocked row count together with the server's maximum rows, creative
 * rule and per-row level costs; items are not part of it. Reading updates the previous attachment
 * in place, or a fresh one when there is none.</p>
 */
public final class PocketSync implements AttachmentSyncHandler<PocketData> {
    public boolean sendToPlayer(IAttachmentHolder holder, ServerPlayer to) { return holder == to; }

    @Override
    public void write(RegistryFriendlyByteBuf b, PocketData p, boolean initial) {
        b.writeVarInt(p.rows);
        b.writeVarInt(PocketConfig.MAX.get());
        b.writeBoolean(PocketConfig.CREATIVE.get());
        for (int i = 0; i < 10; i++) b.writeVarInt(PocketConfig.cost(i));
    }
    @Override
    public PocketData read(IAttachmentHolder holder, RegistryFriendlyByteBuf b, PocketData previous) {
        PocketData p = previous == null ? new PocketData() : previous;
        p.rows = b.readVarInt();
        p.maximum = b.readVarInt();
        p.creativeFree = b.readBoolean();
        for (int i = 0; i < 10; i++) p.costs[i] = b.readVarInt();
        return p;
    }
}
