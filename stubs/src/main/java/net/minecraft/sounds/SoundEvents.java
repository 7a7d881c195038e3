// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

public class SoundEvents {
	public record SoundEvent(String location) { public SoundEvent value() { return this; } }
	public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent("minecraft:ui.button.click");
	public static final SoundEvent PLAYER_LEVELUP = new SoundEvent("minecraft:entity.player.levelup");
}
