// Stand-in for Minecraft's registry-aware packet buffer.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf { public RegistryFriendlyByteBuf(ByteBuf buf) { super(buf); } }
