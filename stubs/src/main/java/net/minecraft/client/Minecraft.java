// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public Object screen;
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	public static final class SoundManager { public final List<SimpleSoundInstance> played = new ArrayList<>(); public void play(SimpleSoundInstance sound) { played.add(sound); } }
}
