// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	Map<DataComponentType<?>, Object> components;
	public Item(Properties properties) { components = properties.components; }
	public Item asItem() { return this; }
	public InteractionResult useOn(Level level, BlockPos pos, ItemStack stack) { return InteractionResult.PASS; }

	public static class Properties {
		/**
		 * Starts empty, unlike Minecraft, which gives every item default components such as stack
		 * size 64.
		 */
		Map<DataComponentType<?>, Object> components = new HashMap<>();
		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
		public Properties stacksTo(int maxStackSize) { return component(DataComponents.MAX_STACK_SIZE, maxStackSize); }
		public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
	}
}
