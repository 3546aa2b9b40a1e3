// Stand-in for Minecraft.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.level.block.state.*;

public enum GameEvent {
	BLOCK_CHANGE, JUKEBOX_PLAY, JUKEBOX_STOP_PLAY;

	public record Context(BlockState affectedState) {
		public static Context of(BlockState state) { return new Context(state); }
	}
}
