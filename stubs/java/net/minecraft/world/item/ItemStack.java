// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	Item item;
	int count;
	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = item == null ? 0 : count;
	}

	public boolean isEmpty() { return count <= 0; }
	public Item getItem() { return item; }
	public boolean is(Item item) { return !isEmpty() && this.item == item; }
	public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) item.components.get(type); }
	public boolean has(DataComponentType<?> type) { return get(type) != null; }
	public ItemStack copy() { return new ItemStack(item, count); }
	/**
	 * Gives only the item id, or "empty"; Minecraft's text also has the count.
	 */
	public String toString() { return isEmpty() ? "empty" : BuiltInRegistries.ITEM.getKey(item).toString(); }

	public ItemStack split(int amount) {
		ItemStack part = new ItemStack(item, Math.min(amount, count));
		count -= part.count;
		return part;
	}

	public CompoundTag save(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", toString());
		tag.putInt("count", count);
		return tag;
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
		return Optional.ofNullable(item).map(found -> new ItemStack(found, tag.getInt("count")));
	}
}
