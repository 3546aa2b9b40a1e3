// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	ResourceKey<R> key;
	T value;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	/**
	 * Sees only bound values; NeoForge resolves the key from the registry.
	 */
	public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + key.location()); }
	void bind(Object value) { this.value = (T) value; }
}
