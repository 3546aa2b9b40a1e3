// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.*;
import net.neoforged.bus.api.*;

public class PlaySoundEvent extends Event {
	SoundInstance originalSound;
	SoundInstance sound;
	public PlaySoundEvent(SoundInstance sound) { this.originalSound = this.sound = sound; }
	public SoundInstance getOriginalSound() { return originalSound; }
	public SoundInstance getSound() { return sound; }
	public void setSound(SoundInstance sound) { this.sound = sound; }
}
