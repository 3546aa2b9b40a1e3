// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> extends ArrayList<T> {
	ResourceKey<? extends Registry<T>> key;
	List<ResourceLocation> ids = new ArrayList<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public T get(ResourceLocation id) { return byId(ids.indexOf(id)); }
	public int getId(T value) { return indexOf(value); }
	public T byId(int id) { return id < 0 || id >= size() ? null : get(id); }
	public ResourceLocation getKey(T value) { return getId(value) < 0 ? null : ids.get(getId(value)); }

	public Optional<Holder<T>> get(ResourceKey<T> key) {
		T value = get(key.location());
		return value == null ? Optional.empty() : Optional.of(() -> value);
	}

	/**
	 * No duplicate check here; Minecraft's registry throws on a repeated id.
	 */
	public void register(ResourceLocation id, T value) {
		ids.add(id);
		add(value);
	}
}
