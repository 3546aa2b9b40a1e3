// Stand-in for Minecraft: one state per combination of values, made when asked for.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	BlockState first;

	private StateDefinition(Block block, Map<Property<?>, Comparable<?>> values) {
		first = new BlockState(block, values, this);
		states.put(values, first);
	}

	public S any() { return (S) first; }

	public static class Builder<O, S> {
		Block block;
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		public Builder(Block block) { this.block = block; }
		public StateDefinition<O, S> create() { return new StateDefinition<>(block, values); }
		/**
		 * Adding a property twice just overwrites it here; Minecraft's builder throws on a
		 * duplicate property.
		 */
		public Builder<O, S> add(Property<?>... properties) { Arrays.stream(properties).forEach(property -> values.put(property, property.getPossibleValues().get(0))); return this; }
	}
}
