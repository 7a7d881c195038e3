// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public record SoundEvent(ResourceLocation location) { public SoundEvent value() { return this; } }
	public static final SoundEvent UI_BUTTON_CLICK = new SoundEvent(ResourceLocation.withDefaultNamespace("ui.button.click"));
	public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.player.levelup"));
}
