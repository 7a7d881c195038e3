/*
 * Registers the single client-to-server packet, which asks the server to unlock the next pocket
 * row. The handler passes the request to PocketService.unlock and plays a quiet click when it is
 * refused.
 */
package com.evvivio.pluspockets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class PocketNetwork {
    /**
     * expectedRows is the row count the client saw. The server rejects the request unless it still
     * matches, so a repeated packet cannot unlock two rows.
     */
    public record Unlock(int expectedRows) implements CustomPacketPayload {
        public static final CustomPacketPayload.Type<Unlock> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(PlusPockets.ID, "unlock"));
        public static final StreamCodec<FriendlyByteBuf, Unlock> CODEC = StreamCodec.of((b, p) -> b.writeVarInt(p.expectedRows), b -> new Unlock(b.readVarInt()));
        public Type<Unlock> type() { return TYPE; }
    }
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Protocol version "1". The handler runs only for packets sent from client to server.
        event.registrar("1").playToServer(Unlock.TYPE, Unlock.CODEC, (Unlock payload, IPayloadContext context) -> {
            // A successful unlock plays its own level-up sound inside unlock. This branch only
            // gives the low-pitched refusal click.
            if (context.player() instanceof ServerPlayer p && !PocketService.unlock(p, payload.expectedRows()))
                p.playNotifySound(SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.15F, 0.6F);
        });
    }
}
