// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.*;

public class IntegerProperty {
	public static Property<Integer> create(String name, int min, int max) {
		// No check that min is at least 0 and below max, as Minecraft makes.
		return new Property<>(name, IntStream.rangeClosed(min, max).boxed().toList());
	}
}
