// Stand-in for NeoForge's packet sending.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.server.*;

public class PacketDistributor {
	public static final Map<ResourceLocation, BiConsumer<CustomPacketPayload, ServerPlayer>> SERVERBOUND = new HashMap<>();
	public static void sendToServer(CustomPacketPayload payload) {
		ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().stream().filter(p -> p.client == Minecraft.getInstance().player).findFirst().orElseThrow();
		// The payload is handled at once on the same thread, with no network.
		SERVERBOUND.get(payload.type().id()).accept(payload, sender);
	}
}
