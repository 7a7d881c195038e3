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
	public final GuiGraphics.Font font = new GuiGraphics.Font();
	public final List<SimpleSoundInstance> played = new ArrayList<>();
	public static Minecraft getInstance() { return INSTANCE; }
	public Minecraft getSoundManager() { return this; }
	/**
	 * Sounds are only added to played here, and nothing is heard.
	 */
	public void play(SimpleSoundInstance sound) { played.add(sound); }
}
