// Stand-in for Minecraft's server-side player, with the client copy that its packets keep in step.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final Player client;
	public final List<SoundEvents.SoundEvent> heard = new ArrayList<>();
	public ServerPlayer(MinecraftServer server, String name) { super(server.overworld, name); this.server = server; client = new Player(new Level(true), name); }
	public ServerPlayer getAdvancements() { return this; }
	public boolean award(AdvancementHolder advancement, String criterion) { return advancement.criteria().contains(criterion) && server.awarded.add(name + " " + advancement.id()); }
	public void playNotifySound(SoundEvents.SoundEvent sound, SoundSource source, float volume, float pitch) { heard.add(sound); }
	public void giveExperienceLevels(int levels) { super.giveExperienceLevels(levels); client.experienceLevel = experienceLevel; }
	public void setGameMode(GameType mode) { gameMode = client.gameMode = mode; }
	public void syncData(Supplier<? extends AttachmentType<?>> type) { type.get().sync(this); }
	public void changeDimension(Level to) { level = to; server.bus.post(new PlayerEvent.PlayerChangedDimensionEvent(this)); }
}
