// Stand-in for NeoForge's data attachment type.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;

public class AttachmentType<T> {
	private final Supplier<T> defaultValue;
	private Codec<T> serializer;
	public boolean copyOnDeath;
	private AttachmentSyncHandler<T> syncHandler;
	private AttachmentType(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
	public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
	public AttachmentType<T> serialize(Codec<T> codec) { serializer = codec; return this; }
	public AttachmentType<T> copyOnDeath() { copyOnDeath = true; return this; }
	public AttachmentType<T> sync(AttachmentSyncHandler<T> handler) { syncHandler = handler; return this; }
	public AttachmentType<T> build() { return this; }
	public T create() { return defaultValue.get(); }
	/**
	 * Throws here when no codec was set, and leave writes every attachment, unlike NeoForge, which
	 * saves only serializable ones.
	 */
	public Object write(Object value) { return serializer.encode((T) value); }
	public T read(Object saved) { return serializer.decode(saved); }
	public void sync(ServerPlayer player) {
		if (syncHandler == null || !syncHandler.sendToPlayer(player, player)) return;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
		syncHandler.write(buf, player.getData(() -> this), false);
		player.client.attachments.put(this, syncHandler.read(player.client, buf, (T) player.client.attachments.get(this)));
	}
}
