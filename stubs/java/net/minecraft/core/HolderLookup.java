// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface HolderLookup {
	interface Provider {
		Provider BUILT_IN = new Provider() {};

		default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			// Reads only BuiltInRegistries, unlike Minecraft's data-driven lookups.
			return (Registry<T>) Objects.requireNonNull(BuiltInRegistries.REGISTRY.get(key.location()), key::toString);
		}

		default <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return lookupOrThrow(key); }
	}
}
