// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.stream.*;

import net.minecraft.client.model.geom.*;

public record LayerDefinition(List<String> parts, int textureWidth, int textureHeight) {
	public static LayerDefinition create(List<String> parts, int textureWidth, int textureHeight) { return new LayerDefinition(parts, textureWidth, textureHeight); }

	/**
	 * Bakes parts with no cubes and ignores the texture size, unlike Minecraft.
	 */
	public ModelPart bakeRoot() { return new ModelPart(parts.stream().collect(Collectors.toMap(name -> name, name -> new ModelPart(Map.of())))); }
}
