// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.core.*;

public class BlockStateProperties {
	/**
	 * Lists north, south, west, east; Minecraft orders these north, east, south, west.
	 */
	public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", List.of(Direction.values()));
}
