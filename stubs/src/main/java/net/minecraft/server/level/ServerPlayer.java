// Stand-in for Minecraft's server player, with its client copy.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final Player client;
	public final List<SoundEvents.SoundEvent> heard = new ArrayList<>();
	public ServerPlayer(MinecraftServer server, String name) { super(server.overworld, name); this.server = server; client = new Player(new Level(true), name); }
	public ServerPlayer getAdvancements() { return this; }
	/**
	 * Any one listed criterion completes the whole advancement here, unlike Minecraft, which needs
	 * all of its requirements.
	 */
	public boolean award(AdvancementHolder advancement, String criterion) { return advancement.criteria().contains(criterion) && server.awarded.add(name + " " + advancement.id()); }
	public void playNotifySound(SoundEvents.SoundEvent sound, SoundSource source, float volume, float pitch) { heard.add(sound); }
	public void giveExperienceLevels(int levels) { super.giveExperienceLevels(levels); client.experienceLevel = experienceLevel; }
	public void setGameMode(GameType mode) { gameMode = client.gameMode = mode; }
	public void syncData(Supplier<? extends AttachmentType<?>> type) { type.get().sync(this); }
	public void changeDimension(Level to) { level = to; server.bus.post(new PlayerEvent.PlayerChangedDimensionEvent(this)); }
}
