// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
	public boolean is(Block block) { return getBlock == block; }
	public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
	public boolean hasBlockEntity() { return getBlock instanceof EntityBlock; }

	public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!hasProperty(property) || !property.getPossibleValues().contains(value)) {
			throw new IllegalArgumentException(property.getName() + "=" + value + " on " + this);
		}
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		// States are made lazily and cached in the definition, so equal values give the same
		// instance, as Minecraft's precomputed table does.
		return definition.states.computeIfAbsent(changed, newValues -> new BlockState(getBlock, newValues, definition));
	}

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return getBlock.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return getBlock.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { getBlock.onRemove(this, level, pos, newState, moved); }
	public boolean hasAnalogOutputSignal() { return getBlock.hasAnalogOutputSignal(this); }
	public int getAnalogOutputSignal(Level level, BlockPos pos) { return getBlock.getAnalogOutputSignal(this, level, pos); }
	public boolean isSignalSource() { return getBlock.isSignalSource(this); }
	public int getSignal(BlockGetter level, BlockPos pos, Direction side) { return getBlock.getSignal(this, level, pos, side); }

	public String toString() {
		return BuiltInRegistries.BLOCK.getKey(getBlock) + values.entrySet().stream().map(entry -> entry.getKey().getName()
				+ "=" + entry.getValue()).collect(Collectors.joining(",", "[", "]")).replace("[]", "");
	}
}
