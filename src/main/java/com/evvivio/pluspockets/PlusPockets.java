package com.evvivio.pluspockets;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.slf4j.LoggerFactory;

/**
 * Mod entry point for Plus Pockets.
 *
 * <p>The class registers the player attachment that stores pocket state, attaches the configuration
 * spec, registers the client-to-server unlock packet handler, and listens for config reloads so the
 * server rules are immediately applied to every online player.</p>
 */
@Mod(PlusPockets.ID)
public final class PlusPockets {
    public static final String ID = "pluspockets";
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ID);
    public static final Supplier<AttachmentType<PocketData>> POCKETS = ATTACHMENTS.register("pockets",
            () -> AttachmentType.builder(PocketData::new).serialize(PocketData.CODEC).copyOnDeath().sync(new PocketSync()).build());

    public PlusPockets(IEventBus bus, ModContainer container) {
        ATTACHMENTS.register(bus);
        container.registerConfig(ModConfig.Type.SERVER, PocketConfig.SPEC);
        bus.addListener(PocketNetwork::register);
        bus.addListener((final ModConfigEvent.Reloading e) -> {
            if (e.getConfig().getSpec() != PocketConfig.SPEC) return;
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null) server.execute(() -> server.getPlayerList().getPlayers().forEach(PocketService::reconcile));
        });
        LoggerFactory.getLogger(ID).info("Plus Pockets loaded");
    }
}
