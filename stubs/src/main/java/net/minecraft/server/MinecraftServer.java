// Stand-in for Minecraft's server, on one thread.
package net.minecraft.server;

import com.mojang.brigadier.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.client.*;
import net.minecraft.commands.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.server.*;

public class MinecraftServer {
	public record PlayerList(List<ServerPlayer> getPlayers) {}
	public final IEventBus bus;
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	public final Level overworld = new Level(false);
	public final Set<String> awarded = new HashSet<>();
	private final PlayerList playerList = new PlayerList(new ArrayList<>());
	private final Map<String, Map<AttachmentType<?>, Object>> saved = new HashMap<>();
	public MinecraftServer(IEventBus bus) { this.bus = bus; ServerLifecycleHooks.currentServer = this; }
	/**
	 * Runs the task at once on the caller in this stub, unlike Minecraft, which queues it for the
	 * server thread.
	 */
	public void execute(Runnable task) { task.run(); }
	public PlayerList getPlayerList() { return playerList; }
	public MinecraftServer getAdvancements() { return this; }
	public AdvancementHolder get(ResourceLocation id) { return AdvancementHolder.load(id); }
	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(this, name);
		saved.getOrDefault(name, Map.of()).forEach((type, data) -> player.attachments.put(type, type.read(data)));
		return enter(player, new PlayerEvent.PlayerLoggedInEvent(player));
	}
	public void leave(ServerPlayer player) {
		Map<AttachmentType<?>, Object> data = new HashMap<>();
		player.attachments.forEach((type, value) -> data.put(type, type.write(value)));
		saved.put(player.name, data);
		playerList.getPlayers().remove(player);
	}
	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, old.name);
		old.attachments.forEach((type, value) -> { if (type.copyOnDeath) player.attachments.put(type, type.read(type.write(value))); });
		playerList.getPlayers().remove(old);
		return enter(player, new PlayerEvent.PlayerRespawnEvent(player));
	}
	private ServerPlayer enter(ServerPlayer player, PlayerEvent event) {
		playerList.getPlayers().add(player);
		// Each joining or respawning player becomes the client's player here.
		Minecraft.getInstance().player = player.client;
		bus.post(event);
		return player;
	}
}
