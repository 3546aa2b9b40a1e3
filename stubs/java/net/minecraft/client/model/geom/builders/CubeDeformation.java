// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

/**
 * Holds no growth amounts, unlike Minecraft's, which stores x, y and z growth.
 */
public class CubeDeformation {
	public static final CubeDeformation NONE = new CubeDeformation();
}
