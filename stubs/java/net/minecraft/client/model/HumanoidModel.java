// Stand-in for Minecraft.
package net.minecraft.client.model;

import java.util.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends Mob> {
	public HumanoidModel(ModelPart root) { createMesh(null, 0).forEach(root::getChild); }

	/**
	 * Both arguments are ignored here, unlike Minecraft, whose mesh uses them.
	 */
	public static List<String> createMesh(CubeDeformation deformation, float yOffset) { return List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"); }
}
