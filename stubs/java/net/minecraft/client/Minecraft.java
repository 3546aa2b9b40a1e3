// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.event.sound.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
	/**
	 * The player here always exists, unlike in Minecraft, where it is null until a world is
	 * joined.
	 */
	static final Minecraft INSTANCE = new Minecraft();
	public Level level;
	public final Player player = new Player();
	public final LevelRenderer levelRenderer = new LevelRenderer();
	SoundManager soundManager = new SoundManager();
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }

	/** No audio: a plain sound plays one tick, a tickable one until it stops. */
	public static class SoundManager {
		public final Set<SoundInstance> playing = new LinkedHashSet<>();
		public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
		public void stop(SoundInstance sound) { playing.remove(sound); }

		public void play(SoundInstance sound) {
			SoundInstance played = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
			if (played != null && (played.getVolume() > 0 || played.canStartSilent())) {
				playing.add(played);
			}
		}

		public void tick() {
			playing.stream().filter(TickableSoundInstance.class::isInstance).forEach(sound -> ((TickableSoundInstance) sound).tick());
			playing.removeIf(sound -> !(sound instanceof TickableSoundInstance tickable) || tickable.isStopped());
		}
	}
}
