package com.evvivio.pluspockets;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    final Example example = new Example("Dev");

    @Test void loadRegistersAttachmentPayloadConfigAndMixins() {
        assertSame(PlusPockets.POCKETS.get(), NeoForgeRegistries.ATTACHMENT_TYPES.values().iterator().next());
        assertTrue(PacketDistributor.SERVERBOUND.containsKey(PocketNetwork.Unlock.TYPE.id()));
        assertEquals(List.of(new ModConfig(ModConfig.Type.SERVER, PocketConfig.SPEC)), example.container.configs);
        assertEquals(46 + 90, example.player.inventoryMenu.slots.size());
    }
}
