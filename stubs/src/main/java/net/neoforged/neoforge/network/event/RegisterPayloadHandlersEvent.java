// Stand-in for NeoForge's payload registration.
package net.neoforged.neoforge.network.event;

import io.netty.buffer.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.handling.*;

public class RegisterPayloadHandlersEvent extends Event {
	/**
	 * version is ignored here, so no compatibility check happens.
	 */
	public RegisterPayloadHandlersEvent registrar(String version) { return this; }
	public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		PacketDistributor.SERVERBOUND.put(type.id(), (payload, sender) -> {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
			codec.encode(buf, (T) payload);
			handler.accept(codec.decode(buf), () -> sender);
		});
		return this;
	}
}
