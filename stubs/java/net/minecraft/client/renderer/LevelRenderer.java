// Stand-in for Minecraft: level events 1010 (play the jukebox song of that id) and 1011 (stop it).
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

public class LevelRenderer {
	Map<BlockPos, SoundInstance> playingJukeboxSongs = new HashMap<>();

	public void levelEvent(int type, BlockPos pos, int data) {
		var sounds = Minecraft.getInstance().getSoundManager();
		// Any event type stops a song playing at this position, not only 1011, unlike Minecraft,
		// where other event types leave it playing.
		Optional.ofNullable(playingJukeboxSongs.remove(pos)).ifPresent(sounds::stop);
		JukeboxSong song = BuiltInRegistries.JUKEBOX_SONG.byId(data);
		if (type == 1010 && song != null) {
			Vec3 centre = Vec3.atCenterOf(pos);
			SoundInstance playing = new SimpleSoundInstance(song.soundEvent().value().getLocation(), SoundSource.RECORDS, 4, 1, null, false, 0,
					SoundInstance.Attenuation.LINEAR, centre.x(), centre.y(), centre.z(), false);
			playingJukeboxSongs.put(pos, playing);
			sounds.play(playing);
		}
	}
}
