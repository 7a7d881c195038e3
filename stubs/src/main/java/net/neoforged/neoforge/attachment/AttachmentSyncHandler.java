// Stand-in for NeoForge's attachment sync handler.
package net.neoforged.neoforge.attachment;

import net.minecraft.network.*;
import net.minecraft.server.level.*;

public interface AttachmentSyncHandler<T> {
	void write(RegistryFriendlyByteBuf buf, T attachment, boolean initialSync);
	T read(IAttachmentHolder holder, RegistryFriendlyByteBuf buf, T previous);
	default boolean sendToPlayer(IAttachmentHolder holder, ServerPlayer to) { return true; }
}
