// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public class AttributeSupplier {
	public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
	Map<Attributes, Double> values = new HashMap<>();
	public AttributeSupplier build() { return this; }
	/**
	 * A missing attribute throws NullPointerException naming it, where Minecraft throws
	 * IllegalArgumentException.
	 */
	public double getValue(Attributes attribute) { return Objects.requireNonNull(values.get(attribute), attribute::name); }
	public AttributeSupplier add(Attributes attribute, double value) { values.put(attribute, value); return this; }
}
