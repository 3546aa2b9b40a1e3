// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public record RenderType(String name) {
	/**
	 * Gives a new record on each call, equal by name, where Minecraft returns one shared instance.
	 */
	public static RenderType cutoutMipped() { return new RenderType("cutout_mipped"); }
}
