// Stand-in for Minecraft's UI sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public record SimpleSoundInstance(SoundEvents.SoundEvent sound, float pitch) {
	public static SimpleSoundInstance forUI(SoundEvents.SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound, pitch); }
}
